/*
 * Shows a searchable list of payees fetched from the server and opens an add-beneficiary screen.
 * On every start, loadPayeeList clears both lists, shows a blocking dialog and posts a
 * GetPayeeList request. The response body is decrypted and parsed, and its entries fill allPayees
 * and filteredPayees. filteredPayees is the same ArrayList the adapter was built with, so
 * filtering mutates it in place and then notifies the adapter. The fragment listens on the
 * EventBus only between onStart and onStop, and a delete or limit-change event with status "Y"
 * reloads the list.
 */
package app.payee

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.PayeeListAdapter
import app.network.ApiCallback
import app.network.ApiClient
import app.events.DeletePayeeEvent
import app.events.ModifyPayeeLimitEvent
import app.models.Payee
import app.utils.AlertHelper
import app.utils.AppConfig
import app.utils.LoadingDialog
import app.logging.Logger
import app.utils.ResponseDecryptor
import `in`.co.dravelin.mobileapp.R
import `in`.co.dravelin.mobileapp.databinding.PayeeListAddBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import okhttp3.ResponseBody

class PayeeListFragment4 : Fragment() {

    lateinit var payeeListBinding: PayeeListAddBinding
    lateinit var decryptData: ResponseDecryptor
    lateinit var progress: LoadingDialog
    lateinit var managePayeeListAdapter: PayeeListAdapter
    /**
     * Unfiltered source list, which filterPayees reads from to rebuild filteredPayees.
     */
    var allPayees = arrayListOf<Payee>()
    /**
     * The adapter holds this exact ArrayList instance. It must be cleared and refilled in place
     * rather than reassigned, or the adapter would keep showing the old list.
     */
    var filteredPayees = arrayListOf<Payee>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        payeeListBinding = DataBindingUtil.inflate(
            inflater, R.layout.payee_list_add,
            container, false
        )

        decryptData = ResponseDecryptor()
        progress = LoadingDialog(requireActivity())


        payeeListBinding.rvList.setHasFixedSize(true)
        payeeListBinding.rvList.layoutManager = LinearLayoutManager(requireActivity())

        // The adapter starts empty and only shows rows once loadPayeeList or filterPayees fills
        // filteredPayees and calls notifyDataSetChanged.
        managePayeeListAdapter = PayeeListAdapter(requireActivity(),filteredPayees)
        payeeListBinding.rvList.adapter = managePayeeListAdapter

        payeeListBinding.etSearch.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The query is lowercased once here because filterPayees compares it against
                // lowercased fields. For example, typing "Ram" becomes "ram" and matches a name
                // "RAMESH".
                filterPayees(s.toString().lowercase())
            }
        })

        payeeListBinding.btnAddPayee.text = "Add Other Bank Payee"
        payeeListBinding.btnAddPayee.setOnClickListener { openAddPayeeFragment(this,it) }
        return payeeListBinding.root
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
    override fun onStart() {
        super.onStart()
        // Because the fetch runs on every start, coming back from the add screen through the back
        // stack reloads the list.
        loadPayeeList()
        // Registration is paired with the unregister in onStop, so events are delivered only while
        // the fragment is started.
        EventBus.getDefault().register(this)
    }

    // Matches the query against the lowercased name, code and account number
    fun filterPayees(query:String){
        filteredPayees.clear()
        // A blank or whitespace-only query restores the full list. A non-blank query is not
        // trimmed, so " ab" matches only fields that contain the leading space.
        if(query.trim().isEmpty()){
            filteredPayees.addAll(allPayees)

        }else{
            // The continue after each match adds a payee at most once, even when several fields
            // match. The results keep the order of allPayees.
            for(payee in allPayees){

                if(payee.bene_Name.lowercase().contains(query)){
                    filteredPayees.add(payee)
                    continue
                }

                if(payee.bene_Code.lowercase().contains(query)){
                    filteredPayees.add(payee)
                    continue
                }
                if(payee.bene_Ac_No.lowercase().contains(query)){
                    filteredPayees.add(payee)
                    continue
                }

            }
        }
        managePayeeListAdapter.notifyDataSetChanged()
    }

    fun loadPayeeList() {

        // Clearing and notifying before the request removes stale rows while the dialog is
        // showing.
        allPayees.clear()
        filteredPayees.clear()
        managePayeeListAdapter.notifyDataSetChanged()

        progress.setCancelable(false)
        progress.setMessage("Please wait..")
        progress.show()
        try {
            // reqRefNum is captured by the callback and compared with the REQ_REF_NUM echoed in
            // the response.
            val reqRefNum = AppConfig.generateRefNum()
            val jsonBody = JSONObject()
            jsonBody.put("function", "GetPayeeList")
            jsonBody.put("REQ_REF_NUM", reqRefNum)

            val jsonParam = JSONObject()
            jsonParam.put("ArgBankId", AppConfig.bankId)
            jsonParam.put("ArgIMEI", AppConfig.imei)
            jsonParam.put("ArgMobile", AppConfig.mobileNumber)
            // The same "OBA" value is passed as payee_type to the add screen in
            // openAddPayeeFragment.
            jsonParam.put("ArgPayeeType", "OBA")

            jsonBody.putOpt("parameter", jsonParam)
            Logger.log(jsonParam.toString())

            val apiClient = ApiClient.getInstance()
            val activity = requireActivity()
            // The call returns immediately and the results arrive in the callback below. Only
            // exceptions thrown while building or sending the request reach the outer catch.
            apiClient.sendRequest(
                activity,
                jsonBody.toString(),
                AppConfig.publicKey,
                AppConfig.liveConnectionId,
                AppConfig.authKey,
                AppConfig.apiVersionNumber,
                AppConfig.imei,
                AppConfig.checksum,
                AppConfig.deviceType,
                object : ApiCallback<ResponseBody>(requireActivity()) {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        super.onFailure(call, t)
                        progress.dismiss()
                        // activity?.let skips the toast if the fragment has been detached by the
                        // time the failure arrives.
                        this@PayeeListFragment4.activity?.let { Toast.makeText(it, "Server Error!", Toast.LENGTH_SHORT).show() }
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        super.onResponse(call, response)
                        try {
                            // string() reads and consumes the body, so it can be read only once.
                            // Decryption or JSON errors from here on fall into the catch, which
                            // dismisses the dialog.
                            val stringBody = response.body()!!.string()
                            val responseStr = decryptData.decrypt(stringBody)
                            Logger.log("RESPONSE -> " + responseStr)
                            // The dialog is closed before branching, so every outcome below runs
                            // with it dismissed.
                            progress.dismiss()

                            val responseJsonObject = JSONObject(responseStr)
                            val reqRefStr = responseJsonObject.getString("REQ_REF_NUM")

                            // The checks run in order: a reference mismatch first, then session
                            // expiry from Status, then Status "1" as the path that fills the list.
                            // Any other status shows the server's ResponseMessage.
                            if (AppConfig.isRefNumMismatch(reqRefStr, reqRefNum)) {
                                AlertHelper.showSessionExpired(requireActivity())
                            } else if (AppConfig.isSessionExpired(responseJsonObject.getString("Status"))) {
                                AlertHelper.showSessionExpired(
                                    requireActivity(),
                                    responseJsonObject.getString("ResponseMessage")
                                )
                            } else if (responseJsonObject.getString("Status") == "1") {
                                val payeeList = responseJsonObject.getJSONArray("ResponseJSON")
                                allPayees.clear()
                                filteredPayees.clear()
                                val payeeCount = payeeList.length()

                                for (i in 0 until payeeCount) {
                                    // getString throws JSONException when a key is absent. The
                                    // catch then shows a toast, and payees added before the
                                    // failing entry stay in both lists.
                                    val obj = payeeList.getJSONObject(i)
                                    val payee = Payee()
                                    payee.bene_Ac_No = obj.getString("Bene_Ac_No")
                                    payee.bene_Name = obj.getString("Bene_Name")
                                    payee.bene_Code = obj.getString("Bene_Code")
                                    payee.beneBank = obj.getString("Bene_Bank")
                                    payee.beneBranch = obj.getString("Bene_Brach")
                                    payee.beneficiaryId = obj.getString("Beneficiary_ID")
                                    payee.ifscCode = obj.getString("IFSCCODE")
                                    payee.payeeLimit = obj.getString("Payee_Limit")
                                    payee.beneEmail = obj.getString("Bene_Email")
                                    payee.beneMobile = obj.getString("Bene_Mobile")
                                    payee.beneAccType = obj.getString("Bene_Acctype")
                                    allPayees.add(payee)
                                    filteredPayees.add(payee)
                                }


                                managePayeeListAdapter.notifyDataSetChanged()
                                // Reapplying the current search text keeps the user's filter
                                // across a reload. For example, with "sbi" typed, only matching
                                // payees remain visible after a refresh.
                                var query = payeeListBinding.etSearch.text.toString().lowercase()
                                filterPayees(query)

                            } else {

                                AlertHelper.showMessage(
                                    this@PayeeListFragment4.activity!!,
                                    responseJsonObject.getString("ResponseMessage")
                                )
                            }
                        } catch (ex: Exception) {
                            progress.dismiss()
                            ex.printStackTrace()
                            this@PayeeListFragment4.activity?.let { Toast.makeText(it, "Something wrong!", Toast.LENGTH_SHORT).show() }
                        }
                    }
                })


        } catch (ex: Exception) {
            ex.printStackTrace()
            progress.dismiss()
            Toast.makeText(requireActivity(), "Something wrong!", Toast.LENGTH_SHORT).show()
        }

    }

    @Subscribe
    fun onDeletePayee(deletePayeeCallback: DeletePayeeEvent) {
        // Only status "Y" triggers a reload, and any other value leaves the current list
        // unchanged.
        if (deletePayeeCallback.status == "Y") {
            loadPayeeList()
        }
    }

    @Subscribe
    fun onModifyPayee(modifyPayeeLimitCallBack: ModifyPayeeLimitEvent){
        if(modifyPayeeLimitCallBack.status=="Y") {
            loadPayeeList()
        }
    }


    /**
     * The fragment's context is cast to AppCompatActivity, which throws ClassCastException if the
     * host is another kind of activity. The new screen replaces frame_container and is added to
     * the back stack, so Back returns here and onStart refetches.
     */
    private fun  openAddPayeeFragment(fragment: PayeeListFragment4,view:View){
        val fragment1 = AddBeneficiaryFragment()

        val bundle = Bundle()
        bundle.putString("payee_type","OBA")
        fragment1.arguments = bundle

        val fragmentManager = (fragment.context as AppCompatActivity).supportFragmentManager
        fragmentManager.beginTransaction()
            .replace(R.id.frame_container, fragment1)
            .addToBackStack(null)
            .commit()

    }

    companion object {
        /**
         * The factory takes no arguments, so the fragment depends only on AppConfig values and its
         * own layout.
         */
        fun newInstance(): PayeeListFragment4 {
            return PayeeListFragment4()
        }
    }
}
