/*
 * Shows the result of a bill payment taken from the shared AppConfig.billPaymentResponse object
 * and lets the user download its receipt. onCreateView reads that JSON once. When it has a
 * "message" key, the success panel is filled from its "tran" and "bbpsResponse" parts; otherwise
 * the failure panel is shown. The transaction reference read there is kept in referenceId, which
 * fetchInvoice sends when the receipt link is tapped. fetchInvoice decrypts the reply, checks the
 * echoed reference number and status, and passes each invoice link to downloadFile, which queues
 * it with the system DownloadManager.
 */
package app.payee

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.network.ApiCallback
import app.network.ApiClient
import app.utils.AlertHelper
import app.utils.AppConfig
import app.utils.LoadingDialog
import app.utils.ResponseDecryptor
import `in`.co.dravelin.mobileapp.R
import `in`.co.dravelin.mobileapp.activity.DashboardActivity
import `in`.co.dravelin.mobileapp.databinding.FragmentNewBillSuccessBinding
import app.logging.Logger
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.util.Calendar

class BillSuccessFragment : Fragment() {
    private lateinit var binding: FragmentNewBillSuccessBinding
    var progressDialog: LoadingDialog? = null
    /**
     * Turns the raw response body in fetchInvoice's onResponse into the plain JSON text that is
     * then parsed.
     */
    private var responseParser = ResponseDecryptor()
    /**
     * Set only in onCreateView, from bbpsResponse.Data.txnReferenceId, and read by fetchInvoice as
     * ArgREFERENCE_ID.
     */
    var referenceId = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated first, because the listeners and field updates below all go through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_bill_success, container, false)
        (activity as AppCompatActivity).supportActionBar?.title = ("Transaction  Status")
        // Created here, before any tap can call fetchInvoice, whose callbacks dismiss it when it
        // is not null.
        progressDialog = LoadingDialog(requireContext())
        // Finishes the hosting activity and then opens the dashboard, so the user does not return
        // to this screen with Back.
        binding.GotoDashBoardLinear.setOnClickListener {
            (activity as AppCompatActivity).finish()
            startActivity(Intent(requireActivity(), DashboardActivity::class.java))
        }
        binding.tvViewReceipt.setOnClickListener {

            // The dialog cannot be cancelled while the invoice request runs. Every outcome in
            // fetchInvoice, including both catch blocks, dismisses it.
            progressDialog!!.setCancelable(false)
            progressDialog!!.setMessage("Please wait...")
            progressDialog!!.show()
            fetchInvoice()
        }
        // Any JSON error in choosing or filling the panels is printed, and the view is still
        // returned.
        try
        {
            // Only the presence of the "message" key decides success; its value is never read.
            if (AppConfig.billPaymentResponse.has("message"))
            {
                binding.LinearSuccess.visibility=View.VISIBLE
                binding.tvViewReceipt.visibility=View.VISIBLE
                binding.LinearFail.visibility=View.GONE
                val jsonObject = AppConfig.billPaymentResponse
                // A failure inside "tran" skips the rest of the tran fields, but bbpsResponse
                // below is still read.
                try
                {
                    if (jsonObject.has("tran"))
                    {
                        val tranjsonObject = jsonObject.getJSONObject("tran")
                        if (tranjsonObject.has("biller"))
                        {
                            binding.TxtBillerId.text=tranjsonObject.getString("biller")
                        }
                        if (tranjsonObject.has("paymentChannel"))
                        {
                            binding.TxtIniChannel.text=tranjsonObject.getString("paymentChannel")                        }
                        if (tranjsonObject.has("paymentMode"))
                        {

                            binding.TxtPaymentMode.text=tranjsonObject.getString("paymentMode")                        }
                        if (tranjsonObject.has("approvalRefNo"))
                        {

                            binding.TxtApprovalNum.text=tranjsonObject.getString("approvalRefNo")                        }

                        // Each amount and the date has its own try, so one bad value leaves only
                        // that field blank.
                        try
                        {
                            if (tranjsonObject.has("amount"))
                            {
                                // The value is treated as hundredths and divided by 100. For
                                // example, "12345" becomes 123.45 and is shown as "123.45" with
                                // two decimals.
                                val amount = tranjsonObject.getString("amount").toFloat()/100
                                binding.TxtAmount.text=String.format("%.2f",amount)

                            }

                        }
                        catch (e: java.lang.Exception)
                        {
                            e.printStackTrace()
                        }

                        try
                        {
                            if (tranjsonObject.has("totalAmount"))
                            {
                                val totalAmount = tranjsonObject.getString("totalAmount").toFloat()/100
                                binding.TxtTotalAmount.text =String.format("%.2f",totalAmount)

                            }

                        }
                        catch (e: java.lang.Exception)
                        {
                            e.printStackTrace()
                        }

                        try
                        {
                            if (tranjsonObject.has("created"))
                            {
                                // "created" must be epoch milliseconds. A non-numeric value makes
                                // formatDate throw, and that is caught just below.
                                binding.TxtDateTime.text=formatDate(tranjsonObject.getString("created"),"dd MMM yyyy, hh:mm a" )
                            }
                        }
                        catch (e: java.lang.Exception)
                        {
                            e.printStackTrace()
                        }


                        if (tranjsonObject.has("criteria"))
                        {

                            // "criteria" holds JSON as a string, so it is read with getString and
                            // parsed again before the nested biller name is taken.
                            var criObject = JSONObject(tranjsonObject.getString("criteria"))
                            if (criObject.has("biller"))
                            {
                                var billObject=criObject.getJSONObject("biller")
                                if (billObject.has("biller"))
                                {
                                    binding.TxtBillerName.text=billObject.getString("biller")
                                }
                            }
                        }
                    }

                }
                catch (e: java.lang.Exception)
                {
                    e.printStackTrace()
                }

                // This block is outside the inner try, so an error here goes to the outer catch.
                if(jsonObject.has("bbpsResponse"))
                {
                    val jsonObjectRes = jsonObject.getJSONObject("bbpsResponse")
                    if(jsonObjectRes.has("Response")){
                        binding.TxtTransStatus.text=jsonObjectRes.getString("Response")

                    }
                    if(jsonObjectRes.has("Data")){
                        val jsonObjectData = jsonObjectRes.getJSONObject("Data")

                        if(jsonObjectData.has("txnReferenceId")){
                            binding.TxtTransId.text=jsonObjectData.getString("txnReferenceId")
                            // Kept so that a later tap on the receipt link can request the invoice
                            // for this transaction.
                            referenceId = jsonObjectData.getString("txnReferenceId")

                        }
                    }
                }

            }
            else
            {
                // The receipt link is hidden on failure, so fetchInvoice cannot be started from
                // this panel.
                binding.LinearSuccess.visibility=View.GONE
                binding.tvViewReceipt.visibility=View.GONE
                binding.LinearFail.visibility=View.VISIBLE
            }
        }
        catch (ex:Exception)
        {
            ex.printStackTrace()
        }

        return binding.root
    }
    /**
     * Parses the string as epoch milliseconds and formats it with Android's DateFormat pattern in
     * the device's time zone. toLong throws on non-numeric text, so callers must catch.
     */
    fun formatDate(dateInMilliseconds:String, dateFormat:String ):String {
        return DateFormat.format(dateFormat, dateInMilliseconds.toLong()).toString()
    }

    private fun downloadFile(string:String)
    {
        Toast.makeText(context, "File is Downloading...", Toast.LENGTH_SHORT).show()
        val downloadManager = activity!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(string)
        // The file name is the text after the last slash. For example, ".../inv/123.pdf" gives
        // "123.pdf". With no slash, the current time in milliseconds plus ".pdf" is used.
        val lastSlashIndex = string.lastIndexOf("/")
        var fileName = Calendar.getInstance().timeInMillis.toString() + ".pdf"
        if (lastSlashIndex != -1) {
            fileName = string.substring(lastSlashIndex + 1)
        }
        val request = DownloadManager.Request(uri)
        request.setTitle("Downloading file $fileName")
        request.setDescription("Downloading file $fileName")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The download may run over either mobile data or Wi-Fi.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        request.setMimeType("*/*")
        // The file is saved under the public Downloads directory with the chosen name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        downloadManager.enqueue(request)
    }

    private fun fetchInvoice()
    {
        try {
            // The callback keeps reqRef so it can compare it with the REQ_REF_NUM echoed in the
            // reply.
            val reqRef = AppConfig.generateRefNum()


            val rootDecrptObj = JSONObject()
            rootDecrptObj.put("function", "GetBBPSTranInvoice")
            rootDecrptObj.put("REQ_REF_NUM", reqRef)
            val dataObject = JSONObject()
            dataObject.put("ArgBankId", AppConfig.bankId)
            dataObject.put("ArgMobile", AppConfig.mobileNumber)
            dataObject.put("ArgIMEI", AppConfig.imei)
            dataObject.put("ArgBillerId", AppConfig.billerId)
            dataObject.put("ArgREFERENCE_ID", referenceId)
            dataObject.put("ArgTRANSACTION_ID", "")

            rootDecrptObj.putOpt("parameter", dataObject)
            val json = rootDecrptObj.toString()
            Logger.log(json)

            // The request runs asynchronously. The loading dialog stays up until onFailure or
            // onResponse dismisses it.
            ApiClient.getInstance().sendRequest(
                activity, json, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber,
                AppConfig.imei, AppConfig.checksum, AppConfig.deviceType,
                object : ApiCallback<ResponseBody?>(activity) {
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        // Runs the ApiCallback base handling before dismissing the dialog.
                        super.onFailure(call, t)
                        if (progressDialog != null) progressDialog!!.dismiss()
                    }

                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        super.onResponse(call, response)
                        try {
                            // A null body throws here. The catch below then dismisses the dialog
                            // and shows the generic alert.
                            val responseData = response.body()!!.string()
                            Logger.log(responseData)
                            val responseDecrypted = responseParser.decrypt(responseData)
                            Logger.log(responseDecrypted)
                            var resArray:JSONArray

                            // Dismissed before parsing. If parsing then throws, the catch
                            // dismisses it again.
                            if (progressDialog != null) progressDialog!!.dismiss()

                            val resJson = JSONObject(responseDecrypted)

                            // Continues only when isRefNumMismatch accepts the echoed reference.
                            // Otherwise the session-expired alert is shown without a server
                            // message.
                            if (!AppConfig.isRefNumMismatch(resJson.getString("REQ_REF_NUM"), reqRef)) {
                                if (AppConfig.isSessionExpired(resJson.getString("Status"))) AlertHelper.showSessionExpired(
                                    activity,
                                    resJson.getString("ResponseMessage")
                                )
                                else {
                                    // Status "1" means the invoice list is present. Any other
                                    // status that isSessionExpired does not flag shows
                                    // ResponseMessage as a plain alert.
                                    if (resJson.getString("Status")==("1")) {
                                        // Each entry with BBPS_INVOICE_LINK starts its own
                                        // download, and entries without one are skipped. An empty
                                        // array shows no message at all.
                                        resArray=resJson.getJSONArray("ResponseJSON")
                                        for (m in 0 until resArray.length()) {
                                            val MobObject = resArray.getJSONObject(m)

                                            if(MobObject.has("BBPS_INVOICE_LINK")){
                                                downloadFile(MobObject.getString("BBPS_INVOICE_LINK"))

                                            }

                                        }
                                    }
                                    else {
                                        AlertHelper.showMessage(
                                            activity,
                                            resJson.getString("ResponseMessage")
                                        )
                                    }
                                }
                            } else {
                                AlertHelper.showSessionExpired(activity)

                            }
                        }
                        catch (ex: java.lang.Exception) {
                            // Covers decryption, JSON parsing and missing keys. The user sees only
                            // the generic alert.
                            ex.printStackTrace()
                            if (progressDialog != null) progressDialog!!.dismiss()
                            AlertHelper.showMessage(activity, "Something wrong!")
                        }
                    }
                }
            )
        } catch (ex: java.lang.Exception) {
            // Reached only if building or sending the request throws. The dialog is closed, but no
            // alert is shown.
            ex.printStackTrace()
            if (progressDialog != null) progressDialog!!.dismiss()
        }
    }

    companion object
}
