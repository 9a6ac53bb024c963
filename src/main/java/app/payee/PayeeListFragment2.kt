/*
 * Lists the user's payees of one type, fetched from the server, with a search box that narrows the
 * list on each keystroke. payeeList holds everything from the last successful fetch, and
 * filteredPayeeList is the subset the RecyclerView adapter shows. Both are changed in place and
 * then followed by notifyDataSetChanged. onResume fetches afresh and registers with EventBus,
 * onPause unregisters, and delete or limit-change events with status "Y" trigger another fetch.
 * The fetch sends a JSON request, decrypts the reply, checks its reference number and status, then
 * rebuilds both lists and reapplies the current search text.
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
import app.adapters.ManagePayeeAdapter
import app.events.DeletePayeeEvent
import app.events.ModifyPayeeLimitEvent
import app.models.Payee
import app.network.ApiCallback
import app.network.ApiClient
import app.utils.AlertHelper
import app.utils.AppConfig
import app.utils.LoadingDialog
import app.logging.Logger
import app.utils.ResponseDecryptor
import `in`.co.dravelin.mobileapp.R
import `in`.co.dravelin.mobileapp.databinding.PayeeListAddBinding
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class PayeeListFragment2 : Fragment() {
    companion object {
        fun newInstance(): PayeeListFragment2 { return PayeeListFragment2() }
    }

    lateinit var payeeListBinding: PayeeListAddBinding
    lateinit var decryptData: ResponseDecryptor
    lateinit var progress: LoadingDialog
    private lateinit var managePayeeListAdapter: ManagePayeeAdapter
    /**
     * Holds the full result of the last successful fetch; filterPayees reads it but never changes
     * it.
     */
    var payeeList: ArrayList<Payee> = ArrayList()
    /**
     * Holds the rows on screen. This same object is handed to the adapter when the view is
     * created, and the fragment only ever clears and refills it and then notifies the adapter; it
     * never reassigns it.
     */
    var filteredPayeeList: ArrayList<Payee> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        payeeListBinding = DataBindingUtil.inflate(inflater, R.layout.payee_list_add, container, false)
        decryptData = ResponseDecryptor()
        progress = LoadingDialog(requireActivity())

        payeeListBinding.rvList.setHasFixedSize(true)
        payeeListBinding.rvList.setLayoutManager(LinearLayoutManager(requireActivity()))

        managePayeeListAdapter = ManagePayeeAdapter(requireActivity(), filteredPayeeList)
        payeeListBinding.rvList.setAdapter(managePayeeListAdapter)

        payeeListBinding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs the filter on every change, using the whole current text rather than
                    // only the edited range.
                    filterPayees(s.toString())
                }
                override fun afterTextChanged(s: Editable?) {}
            })

        payeeListBinding.btnAddPayee.setText("Add Your Bank Payee")
        payeeListBinding.btnAddPayee.setOnClickListener { view -> onAddPayeeClicked(view) }
        return payeeListBinding.root
    }

    /**
     * Pairs with the register call in onResume. greenrobot EventBus throws if the same subscriber
     * registers twice, so the two calls must stay balanced, and events posted while the fragment
     * is paused do not reach it.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, including on return from the add-payee screen, so the list
        // picks up changes made there.
        fetchPayeeList()
        EventBus.getDefault().register(this)
    }

    /**
     * Opens AddBeneficiaryFragment in frame_container with payee_type "YBA", the same code this
     * screen sends as ArgPayeeType. The back-stack entry lets Back return here, where onResume
     * fetches again. The context is cast to AppCompatActivity, so any other host throws.
     */
    private fun onAddPayeeClicked(view: View){
        val fragment = AddBeneficiaryFragment()

        val bundle = Bundle()
        bundle.putString("payee_type", "YBA")
        fragment.arguments = bundle

        val transaction = (context as AppCompatActivity).supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame_container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()

    }


    /**
     * Rebuilds filteredPayeeList from payeeList. A blank or whitespace-only query restores every
     * payee; otherwise a payee is kept if its name, code or account number contains the lowercased
     * query. For example, query "12" keeps a payee with account number "001234" even if its name
     * and code do not match.
     */
    public fun filterPayees(text: String) {
        filteredPayeeList.clear()
        if (text.trim().isEmpty()) {
            filteredPayeeList.addAll(payeeList)
        } else {
            // The query is lowercased but not trimmed, so a query with a leading space such as "
            // ra" matches only fields that contain that space.
            val filterPattern = text.lowercase()
            for (payee in payeeList) {
                if (payee.getBene_Name().lowercase().contains(filterPattern) ||
                    payee.getBene_Code().lowercase().contains(filterPattern) ||
                    payee.getBene_Ac_No().lowercase().contains(filterPattern)
                ) {
                    filteredPayeeList.add(payee)
                }
            }
        }
        // A full refresh is needed because the list was cleared and refilled in place, with no
        // record of which items changed.
        managePayeeListAdapter.notifyDataSetChanged()
    }


    /**
     * Empties both lists and the adapter before the request so stale rows are not shown while
     * loading. The non-cancelable dialog stays up until the response, a failure or an exception
     * dismisses it.
     */
    public fun fetchPayeeList() {
        payeeList.clear()
        filteredPayeeList.clear()
        managePayeeListAdapter.notifyDataSetChanged()

        progress.setCancelable(false)
        progress.setMessage("Please wait..")
        progress.show()

        try {
            // The callback captures ref and compares it with REQ_REF_NUM in the reply; a mismatch
            // is handled as an expired session.
            val ref = AppConfig.generateRefNum()
            val req = JSONObject()
            req.put("function", "GetPayeeList")
            req.put("REQ_REF_NUM", ref)

            val params = JSONObject()
            params.put("ArgBankId", AppConfig.bankId)
            params.put("ArgIMEI", AppConfig.imei)
            params.put("ArgMobile", AppConfig.mobileNumber)
            params.put("ArgPayeeType", "YBA")
            req.putOpt("parameter", params)
            Logger.log(params.toString())


            // Sends the request JSON as a string together with the AppConfig key, connection, auth
            // and device values. The result arrives later, in the callback below.
            ApiClient.getInstance().sendRequest(
                requireActivity(),
                req.toString(),
                AppConfig.publicKey,
                AppConfig.liveConnectionId,
                AppConfig.authKey,
                AppConfig.apiVersionNumber,
                AppConfig.imei,
                AppConfig.checksum,
                AppConfig.deviceType,
                object : ApiCallback<ResponseBody>(requireActivity()) {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>
                    ) {
                        super.onResponse(call, response)
                        try {
                            // A null body makes !! throw, and the catch below turns that into a
                            // toast. string() consumes the OkHttp body, so it can be read only
                            // once.
                            val ciphertext = response.body()!!.string()
                            val json = decryptData.decrypt(ciphertext)
                            Logger.log("RESPONSE -> " + json)
                            // The dialog is dismissed right after decryption, before any branch,
                            // so every outcome below leaves it closed.
                            progress.dismiss()

                            val obj = JSONObject(json)
                            // Runs its checks in order: reference mismatch first, then
                            // session-expired status, then Status "1" for success. Any other
                            // status shows ResponseMessage. getString throws when a key is absent,
                            // which also lands in the catch.
                            if (AppConfig.isRefNumMismatch(obj.getString("REQ_REF_NUM"), ref)) {
                                AlertHelper.showSessionExpired(requireActivity())
                            } else if (AppConfig.isSessionExpired(obj.getString("Status"))) {
                                AlertHelper.showSessionExpired(requireActivity(), obj.getString("ResponseMessage"))
                            } else {
                                if (obj.getString("Status") == "1") {
                                    val array = obj.getJSONArray("ResponseJSON")
                                    // Both lists are rebuilt from ResponseJSON. Each object must
                                    // carry all eleven keys read below, or getString throws midway
                                    // and payeeList keeps only the rows added before that point.
                                    payeeList.clear()
                                    filteredPayeeList.clear()
                                    for (i in 0 until array.length()) {
                                        val data = array.getJSONObject(i)
                                        val payee = Payee()
                                        payee.setAccountNumber(data.getString("Bene_Ac_No"))
                                        payee.setName(data.getString("Bene_Name"))
                                        payee.setCode(data.getString("Bene_Code"))
                                        payee.setBank(data.getString("Bene_Bank"))
                                        payee.setBranch(data.getString("Bene_Brach"))
                                        payee.setBeneficiaryId(data.getString("Beneficiary_ID"))
                                        payee.setIfscCode(data.getString("IFSCCODE"))
                                        payee.setPayeeLimit(data.getString("Payee_Limit"))
                                        payee.setEmail(data.getString("Bene_Email"))
                                        payee.setMobile(data.getString("Bene_Mobile"))
                                        payee.setAccountType(data.getString("Bene_Acctype"))
                                        payeeList.add(payee)
                                        filteredPayeeList.add(payee)
                                    }

                                    managePayeeListAdapter.notifyDataSetChanged()
                                    val query = payeeListBinding.etSearch.text.toString().lowercase()
                                    // Reapplies whatever is in the search box, since text typed
                                    // during the request was filtered against the then-empty list.
                                    // filterPayees clears filteredPayeeList first, so the
                                    // unfiltered copies added above are replaced.
                                    filterPayees(query)

                                } else { AlertHelper.showMessage( requireActivity(), obj.getString("ResponseMessage")
                                ) }
                            }
                        } catch (e: Exception) {
                            // activity?.let skips the toast instead of throwing when the fragment
                            // is no longer attached by the time the reply arrives.
                            progress.dismiss()
                            e.printStackTrace()
                            activity?.let { Toast.makeText(it, "Something wrong!", Toast.LENGTH_SHORT).show() }
                        }
                    }
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // Network or transport failure: closes the dialog and shows a toast only
                        // if the fragment is still attached.
                        super.onFailure(call, t)
                        progress.dismiss()
                        activity?.let { Toast.makeText(it, "Server Error!", Toast.LENGTH_SHORT).show() }
                    }
                })
        } catch (e: Exception) {
            // Catches errors thrown while building or sending the request, before any callback
            // runs.
            e.printStackTrace()
            progress.dismiss()
            Toast.makeText(requireActivity(), "Something wrong!", Toast.LENGTH_SHORT).show()
        }
    }


    @Subscribe
    fun onDeletePayee(deletePayeeCallback: DeletePayeeEvent){
        // Only status "Y" triggers a refetch; any other status is ignored. The event arrives only
        // while the fragment is registered, between onResume and onPause.
        if(deletePayeeCallback.getStatus() == "Y") fetchPayeeList()
    }

    @Subscribe
    fun onModifyPayee(modifyPayeeLimitCallBack: ModifyPayeeLimitEvent){
        if(modifyPayeeLimitCallBack.getStatus() == "Y") fetchPayeeList()
    }
}
