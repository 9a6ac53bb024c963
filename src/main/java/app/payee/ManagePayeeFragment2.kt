/*
 * Shows the user's P2P payees in a searchable list, reloads them from the server each time the
 * fragment starts, and reloads again when a payee delete or limit change reports success.
 * payeeList holds the full server result, and filteredPayeeList is what the adapter draws;
 * filterPayees rebuilds the second list from the first. fetchPayeeList clears both lists and
 * blocks the screen with a dialog. It then sends the request and checks the reply's reference
 * number and status before it fills the lists. onStart fetches and registers with EventBus, and
 * onStop unregisters, so payee events are handled only while the fragment is started.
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
import app.adapters.PayeeListAdapter2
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
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.util.Locale

class ManagePayeeFragment2 : Fragment() {

    lateinit var binding: PayeeListAddBinding
    lateinit var responseDecryptor: ResponseDecryptor
    lateinit var progress: LoadingDialog
    lateinit var adapter: PayeeListAdapter2
    var payeeList = ArrayList<Payee>()
    /**
     * This is the same instance handed to the adapter in onCreateView, so it is only cleared and
     * refilled in place. Reassigning it would leave the adapter drawing the old list.
     */
    var filteredPayeeList = ArrayList<Payee>()

    companion object {
        val TAG = "SB${ManagePayeeFragment2::class.java.simpleName}"
        fun newInstance(): ManagePayeeFragment2 {
            return ManagePayeeFragment2()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.payee_list_add, container, false)
        responseDecryptor = ResponseDecryptor()

        progress = LoadingDialog(requireActivity())

        binding.rvList.setHasFixedSize(true)
        binding.rvList.setLayoutManager(LinearLayoutManager(requireActivity()))
        // The adapter reads filteredPayeeList directly, so every change to that list must be
        // followed by a notifyDataSetChanged call, as filterPayees and fetchPayeeList do.
        adapter = PayeeListAdapter2(requireActivity(), filteredPayeeList)
        binding.rvList.setAdapter(adapter)

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The query is lowercased here because filterPayees compares it against lowercased
                // payee fields without lowercasing it again.
                filterPayees(s.toString().lowercase(Locale.ROOT))
            }
        })

        binding.btnAddPayee.setText("Add Mobile Payee")
        // Opens AddPayeeP2pFragment in frame_container with payee_type P2P and puts it on the back
        // stack. When Back returns here, onStart runs again and refetches the list, so a newly
        // added payee shows up.
        binding.btnAddPayee.setOnClickListener { view ->
            val fragment2 = AddPayeeP2pFragment()
            val b = Bundle()
            b.putString("payee_type", "P2P")
            fragment2.arguments = b
            // The cast throws if the host context is not an AppCompatActivity.
            val mFragmentManager = (context as AppCompatActivity).supportFragmentManager
            val mFragmentTransaction = mFragmentManager.beginTransaction()
            mFragmentTransaction.replace(R.id.frame_container, fragment2)
            mFragmentTransaction.addToBackStack(null)
            mFragmentTransaction.commit()

        }

        return binding.root
    }

    /**
     * Pairs with the register call in onStart, since EventBus throws if the same subscriber is
     * registered twice.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        fetchPayeeList()
        EventBus.getDefault().register(this)
    }

    /**
     * Keeps payees whose lowercased name, code or account number contains the query as a
     * substring. For example, "12" keeps an account number such as "0012". Trim is used only for
     * the emptiness check, so a blank query shows every payee, while " ab" is matched with its
     * leading space.
     */
    fun filterPayees(query: String) {
        filteredPayeeList.clear()
        if (query.trim().isEmpty()) {
            filteredPayeeList.addAll(payeeList)
        } else {
            for (item in payeeList) {
                if (item.getBeneName().lowercase().contains(query) ||
                    item.getBeneCode().lowercase().contains(query) ||
                    item.getBeneAcNo().lowercase().contains(query)) {
                    filteredPayeeList.add(item)
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Clearing and notifying first means no stale payees stay on screen while the request is in
     * flight.
     */
    fun fetchPayeeList() {
        payeeList.clear()
        filteredPayeeList.clear()
        adapter.notifyDataSetChanged()
        progress.setCancelable(false)
        progress.setMessage("Please wait..")
        progress.show()
        try {
            // The reply must echo this reference number (checked at the mismatch test below),
            // otherwise the session-expired alert is shown.
            val refNum = AppConfig.generateRefNum()
            val request = JSONObject()
            request.put("function", "GetPayeeList")
            request.put("REQ_REF_NUM", refNum)
            
            val parameter = JSONObject()
            parameter.put("ArgBankId", AppConfig.bankId)
            parameter.put("ArgIMEI", AppConfig.imei)
            parameter.put("ArgMobile", AppConfig.mobileNumber)
            // Asks only for P2P payees, the same type the add button creates.
            parameter.put("ArgPayeeType", "P2P")

            request.putOpt("parameter", parameter)
            Logger.log(parameter.toString())

            ApiClient.getInstance().sendRequest(requireActivity(), request.toString()
                , AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
                object : ApiCallback<ResponseBody?>(requireActivity()) {
                    // activity?.let skips the toast if the fragment has been detached by the time
                    // the call fails.
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        super.onFailure(call, t)
                        progress.dismiss()
                        activity?.let { Toast.makeText(it, "Server Error!", Toast.LENGTH_SHORT).show() }
                    }

                    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                        super.onResponse(call, response)
                        try {
                            // A null body makes the !! throw, which the catch below turns into the
                            // dialog being dismissed and a "Server Error!" toast.
                            val res = response.body()!!.string()
                            val decryptedData = responseDecryptor.decrypt(res.toString())
                            Logger.log("RESPONSE -> $decryptedData")
                            // The dialog is dismissed before parsing, so the return paths below
                            // and the catch all leave it closed.
                            progress.dismiss()
                            
                            val jsonResponse = JSONObject(decryptedData)
                            val respReqRefNum = jsonResponse.getString("REQ_REF_NUM")
                            if (AppConfig.isRefNumMismatch(respReqRefNum, refNum)) {
                                AlertHelper.showSessionExpired(requireActivity())
                                return
                            }

                            val status = jsonResponse.getString("Status")
                            if (AppConfig.isSessionExpired(status)) {
                                AlertHelper.showSessionExpired(requireActivity(), jsonResponse.getString("ResponseMessage"))
                                return
                            }

                            // Only status "1" fills the list; any other status that is not a
                            // session expiry shows the server's ResponseMessage.
                            if (status == "1") {
                                val responseList = jsonResponse.getJSONArray("ResponseJSON")
                                payeeList.clear()
                                filteredPayeeList.clear()
                                // Every entry must carry all ten keys. A missing key makes
                                // getString throw, and the catch below dismisses the dialog and
                                // shows an error.
                                for (i in 0 until responseList.length()) {
                                    val item = responseList.getJSONObject(i)
                                    val payee = Payee()
                                    payee.setBeneAcNo(item.getString("Bene_Ac_No"))
                                    payee.setBeneName(item.getString("Bene_Name"))
                                    payee.setBeneCode(item.getString("Bene_Code"))
                                    payee.setBeneBank(item.getString("Bene_Bank"))
                                    payee.setBeneBranch(item.getString("Bene_Brach"))
                                    payee.setBeneficiaryId(item.getString("Beneficiary_ID"))
                                    payee.setIfscCode(item.getString("IFSCCODE"))
                                    payee.setPayeeLimit(item.getString("Payee_Limit"))
                                    payee.setBeneMobile(item.getString("Bene_Mobile"))
                                    payee.setBeneAcType(item.getString("Bene_Acctype"))
                                    payeeList.add(payee)
                                    filteredPayeeList.add(payee)
                                }
                                adapter.notifyDataSetChanged()
                                
                                // Apply current search filter if any
                                filterPayees(binding.etSearch.getText().toString().lowercase(Locale.ROOT))
                            } else {
                                // activity!! throws if the fragment is detached, and the catch
                                // below handles it.
                                AlertHelper.showMessage(activity!!, jsonResponse.getString("ResponseMessage"))
                            }
                        } catch (e: Exception) {
                            progress.dismiss()
                            e.printStackTrace()
                            activity?.let { Toast.makeText(it, "Server Error!", Toast.LENGTH_SHORT).show() }
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            progress.dismiss()
            Toast.makeText(requireActivity(), "Something wrong!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reloads only when the event status is "Y"; any other status leaves the list as it is.
     */
    @Subscribe
    fun onDeletePayee(deletePayeeCallback: DeletePayeeEvent) {
        if (deletePayeeCallback.getStatus() == "Y")
            fetchPayeeList()
    }

    /**
     * Same rule as the delete event: a successful limit change triggers a full reload, so the list
     * shows the server's new Payee_Limit.
     */
    @Subscribe
    fun onModifyPayee(modifyPayeeLimitCallBack: ModifyPayeeLimitEvent) {
        if (modifyPayeeLimitCallBack.getStatus() == "Y")
            fetchPayeeList()
    }
}
