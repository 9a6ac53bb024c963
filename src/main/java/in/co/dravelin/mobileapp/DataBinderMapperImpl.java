/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for 74
 * screen, dialog and list-row layouts. A resource id is first mapped to a small local number, that
 * number picks a switch case, and the case checks the root view's string tag before building its
 * binding class. Two nested tables work in the other direction: one maps tag strings back to
 * resource ids, and one maps small integer ids to property names. The static tables fill when
 * their classes load, so every lookup sees complete data. Layouts not listed here produce null or
 * 0 rather than an error.
 */
package in.co.dravelin.mobileapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.databinding.ActivityCreatePasswordBindingImpl;
import in.co.dravelin.mobileapp.databinding.ActivityDashboardBindingImpl;
import in.co.dravelin.mobileapp.databinding.ActivityExtraBindingImpl;
import in.co.dravelin.mobileapp.databinding.ActivityForgotPinverificationBindingImpl;
import in.co.dravelin.mobileapp.databinding.ActivityLoginBindingImpl;
import in.co.dravelin.mobileapp.databinding.ActivityOtpverificationBindingImpl;
import in.co.dravelin.mobileapp.databinding.ActivityPinverificationBindingImpl;
import in.co.dravelin.mobileapp.databinding.ActivityRegisterBindingImpl;
import in.co.dravelin.mobileapp.databinding.ActivitySecurityBreachDetectedBindingImpl;
import in.co.dravelin.mobileapp.databinding.ActivitySecurityQuestionBindingImpl;
import in.co.dravelin.mobileapp.databinding.ActivitySplashBindingImpl;
import in.co.dravelin.mobileapp.databinding.ActivityUpdateApplicationBindingImpl;
import in.co.dravelin.mobileapp.databinding.ActivityVerifySecurityQuestionBindingImpl;
import in.co.dravelin.mobileapp.databinding.BbpsActivityLayoutBindingImpl;
import in.co.dravelin.mobileapp.databinding.BbpsBillerFragmentBindingImpl;
import in.co.dravelin.mobileapp.databinding.BbpsNewConfirmBindingImpl;
import in.co.dravelin.mobileapp.databinding.BbpsRegisterComplaintFragmentBindingImpl;
import in.co.dravelin.mobileapp.databinding.BbpsRegisterComplaintSuccessFragmentBindingImpl;
import in.co.dravelin.mobileapp.databinding.BbpsSingleBillerRecyclerBindingImpl;
import in.co.dravelin.mobileapp.databinding.BbpsSingleCustomerParamBindingImpl;
import in.co.dravelin.mobileapp.databinding.BbpsTrackComplaintFragmentBindingImpl;
import in.co.dravelin.mobileapp.databinding.BbpsTrackComplaintStatusFragmentBindingImpl;
import in.co.dravelin.mobileapp.databinding.ConfirmBillRecyclerSingleBindingImpl;
import in.co.dravelin.mobileapp.databinding.DialogAccountListBindingImpl;
import in.co.dravelin.mobileapp.databinding.EditPayeeFragmentBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentAccountsBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentAddBeneficiaryBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentAddPayeeP2pBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentBbpsSelectBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentChequeTransactionBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentChequebookRequestBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentChequebookStatusBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentComplaintStatusBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentContactUsBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentDebitcardRequestBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentDeletePayeeListBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentEditBeneficiaryBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentEmailStatementBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentFailedTransactionBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentFeedbackBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentFinalTransferBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentFundTransferBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentHomeDesignBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentImpstransactionStatusBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentManagePayeeBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentManagePayeeNewBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentMiniStatementBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentMmidBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentNewBillSuccessBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentNotificationBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentP2pPayeeBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentPToPTransactionBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentPayeeDetailBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentPayeeListBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentPinPasswordBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentPreviewFundTransferBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentPreviewImpsTransferBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentRegisterComplaintBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentServiceBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentStopChequePaymentBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentSuccessTransactionBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentTransactionBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentTransactionHistoryBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentTransactionHistoryDateBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentUserDetailsBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentUserProfileBindingImpl;
import in.co.dravelin.mobileapp.databinding.FragmentViewTransactionBindingImpl;
import in.co.dravelin.mobileapp.databinding.PayeeListAddBindingImpl;
import in.co.dravelin.mobileapp.databinding.SingleAccountListRowViewBindingImpl;
import in.co.dravelin.mobileapp.databinding.SingleBbpsCategoryRowBindingImpl;
import in.co.dravelin.mobileapp.databinding.SingleManagePayeeListRowViewBindingImpl;
import in.co.dravelin.mobileapp.databinding.SinglePayeeListRowViewBindingImpl;
import in.co.dravelin.mobileapp.databinding.SinglePayeeViewP2pBindingImpl;
import in.co.dravelin.mobileapp.databinding.SingleRecentTransactionRowViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Uses three parallel lists that must stay in step: the local constants, the resource-id table
 * filled in the static block, and the switch cases in getDataBinder. The tag strings in
 * InnerLayoutIdLookup must also match the literals the cases compare against. Adding a layout
 * means touching each of these places plus the import. Missing any one of them makes the layout
 * resolve to null, or throw, instead of producing a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each local id must be unique and greater than zero. SparseIntArray.get returns 0 for an absent
   * key, and getDataBinder reads 0 as "not a layout of this mapper". If a layout were given 0 it
   * would never reach its switch case. The values run from 1 to 74 in ascending alphabetical order
   * of the layout names, but nothing in the code depends on that order, only on uniqueness and
   * positivity.
   */
  private static final int LAYOUT_ACTIVITYCREATEPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 2;

  private static final int LAYOUT_ACTIVITYEXTRA = 3;

  private static final int LAYOUT_ACTIVITYFORGOTPINVERIFICATION = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYOTPVERIFICATION = 6;

  private static final int LAYOUT_ACTIVITYPINVERIFICATION = 7;

  private static final int LAYOUT_ACTIVITYREGISTER = 8;

  private static final int LAYOUT_ACTIVITYSECURITYBREACHDETECTED = 9;

  private static final int LAYOUT_ACTIVITYSECURITYQUESTION = 10;

  private static final int LAYOUT_ACTIVITYSPLASH = 11;

  private static final int LAYOUT_ACTIVITYUPDATEAPPLICATION = 12;

  private static final int LAYOUT_ACTIVITYVERIFYSECURITYQUESTION = 13;

  private static final int LAYOUT_BBPSACTIVITYLAYOUT = 14;

  private static final int LAYOUT_BBPSBILLERFRAGMENT = 15;

  private static final int LAYOUT_BBPSNEWCONFIRM = 16;

  private static final int LAYOUT_BBPSREGISTERCOMPLAINTFRAGMENT = 17;

  private static final int LAYOUT_BBPSREGISTERCOMPLAINTSUCCESSFRAGMENT = 18;

  private static final int LAYOUT_BBPSSINGLEBILLERRECYCLER = 19;

  private static final int LAYOUT_BBPSSINGLECUSTOMERPARAM = 20;

  private static final int LAYOUT_BBPSTRACKCOMPLAINTFRAGMENT = 21;

  private static final int LAYOUT_BBPSTRACKCOMPLAINTSTATUSFRAGMENT = 22;

  private static final int LAYOUT_CONFIRMBILLRECYCLERSINGLE = 23;

  private static final int LAYOUT_DIALOGACCOUNTLIST = 24;

  private static final int LAYOUT_EDITPAYEEFRAGMENT = 25;

  private static final int LAYOUT_FRAGMENTACCOUNTS = 26;

  private static final int LAYOUT_FRAGMENTADDBENEFICIARY = 27;

  private static final int LAYOUT_FRAGMENTADDPAYEEP2P = 28;

  private static final int LAYOUT_FRAGMENTBBPSSELECT = 29;

  private static final int LAYOUT_FRAGMENTCHEQUETRANSACTION = 30;

  /**
   * The alphabetical numbering puts cheque_transaction (30) before chequebook_request (31) because
   * the underscore character sorts below the letter b.
   */
  private static final int LAYOUT_FRAGMENTCHEQUEBOOKREQUEST = 31;

  private static final int LAYOUT_FRAGMENTCHEQUEBOOKSTATUS = 32;

  private static final int LAYOUT_FRAGMENTCOMPLAINTSTATUS = 33;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 34;

  private static final int LAYOUT_FRAGMENTDEBITCARDREQUEST = 35;

  private static final int LAYOUT_FRAGMENTDELETEPAYEELIST = 36;

  private static final int LAYOUT_FRAGMENTEDITBENEFICIARY = 37;

  private static final int LAYOUT_FRAGMENTEMAILSTATEMENT = 38;

  private static final int LAYOUT_FRAGMENTFAILEDTRANSACTION = 39;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 40;

  private static final int LAYOUT_FRAGMENTFINALTRANSFER = 41;

  private static final int LAYOUT_FRAGMENTFUNDTRANSFER = 42;

  private static final int LAYOUT_FRAGMENTHOMEDESIGN = 43;

  private static final int LAYOUT_FRAGMENTIMPSTRANSACTIONSTATUS = 44;

  private static final int LAYOUT_FRAGMENTMANAGEPAYEE = 45;

  /**
   * Sorts directly after fragment_manage_payee (45) because a shorter name that is a prefix of a
   * longer one sorts first. Both ids still reach separate switch cases, since lookups match exact
   * keys.
   */
  private static final int LAYOUT_FRAGMENTMANAGEPAYEENEW = 46;

  private static final int LAYOUT_FRAGMENTMINISTATEMENT = 47;

  private static final int LAYOUT_FRAGMENTMMID = 48;

  private static final int LAYOUT_FRAGMENTNEWBILLSUCCESS = 49;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 50;

  private static final int LAYOUT_FRAGMENTP2PPAYEE = 51;

  /**
   * Follows fragment_p2p_payee (51) because the digit 2 sorts below the underscore, and it
   * precedes fragment_payee_detail (53) because the underscore sorts below the letter a.
   */
  private static final int LAYOUT_FRAGMENTPTOPTRANSACTION = 52;

  private static final int LAYOUT_FRAGMENTPAYEEDETAIL = 53;

  private static final int LAYOUT_FRAGMENTPAYEELIST = 54;

  private static final int LAYOUT_FRAGMENTPINPASSWORD = 55;

  private static final int LAYOUT_FRAGMENTPREVIEWFUNDTRANSFER = 56;

  private static final int LAYOUT_FRAGMENTPREVIEWIMPSTRANSFER = 57;

  private static final int LAYOUT_FRAGMENTREGISTERCOMPLAINT = 58;

  private static final int LAYOUT_FRAGMENTSERVICE = 59;

  private static final int LAYOUT_FRAGMENTSTOPCHEQUEPAYMENT = 60;

  private static final int LAYOUT_FRAGMENTSUCCESSTRANSACTION = 61;

  private static final int LAYOUT_FRAGMENTTRANSACTION = 62;

  private static final int LAYOUT_FRAGMENTTRANSACTIONHISTORY = 63;

  private static final int LAYOUT_FRAGMENTTRANSACTIONHISTORYDATE = 64;

  private static final int LAYOUT_FRAGMENTUSERDETAILS = 65;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 66;

  private static final int LAYOUT_FRAGMENTVIEWTRANSACTION = 67;

  private static final int LAYOUT_PAYEELISTADD = 68;

  private static final int LAYOUT_SINGLEACCOUNTLISTROWVIEW = 69;

  private static final int LAYOUT_SINGLEBBPSCATEGORYROW = 70;

  private static final int LAYOUT_SINGLEMANAGEPAYEELISTROWVIEW = 71;

  private static final int LAYOUT_SINGLEPAYEELISTROWVIEW = 72;

  private static final int LAYOUT_SINGLEPAYEEVIEWP2P = 73;

  /**
   * The highest local id, 74, equals the number of layouts. It also equals the initial capacities
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_SINGLERECENTTRANSACTIONROWVIEW = 74;

  /**
   * Maps a resource id from R.layout to the local constant used by the switch. Keys are kept
   * sorted inside SparseIntArray, so get does a binary search over 74 entries, about seven
   * comparisons, without boxing. The field is public and static, so the class's own static
   * initialiser fills it before any method of this class can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  static {
    // Runs once when the class is initialised, before getDataBinder can execute, so the first
    // lookup already sees all 74 pairs. The order of the put calls does not matter, because
    // SparseIntArray places each key in sorted position as it is inserted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_password, LAYOUT_ACTIVITYCREATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extra, LAYOUT_ACTIVITYEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_pinverification, LAYOUT_ACTIVITYFORGOTPINVERIFICATION);
    // Worked trace: R.layout.activity_login is stored against 5. A later getDataBinder call with
    // that resource id gets 5 back and lands in the LAYOUT_ACTIVITYLOGIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otpverification, LAYOUT_ACTIVITYOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pinverification, LAYOUT_ACTIVITYPINVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_breach_detected, LAYOUT_ACTIVITYSECURITYBREACHDETECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_question, LAYOUT_ACTIVITYSECURITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_application, LAYOUT_ACTIVITYUPDATEAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_security_question, LAYOUT_ACTIVITYVERIFYSECURITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bbps_activity_layout, LAYOUT_BBPSACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bbps_biller_fragment, LAYOUT_BBPSBILLERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bbps_new_confirm, LAYOUT_BBPSNEWCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bbps_register_complaint_fragment, LAYOUT_BBPSREGISTERCOMPLAINTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bbps_register_complaint_success_fragment, LAYOUT_BBPSREGISTERCOMPLAINTSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bbps_single_biller_recycler, LAYOUT_BBPSSINGLEBILLERRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bbps_single_customer_param, LAYOUT_BBPSSINGLECUSTOMERPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bbps_track_complaint_fragment, LAYOUT_BBPSTRACKCOMPLAINTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bbps_track_complaint_status_fragment, LAYOUT_BBPSTRACKCOMPLAINTSTATUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_bill_recycler_single, LAYOUT_CONFIRMBILLRECYCLERSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_list, LAYOUT_DIALOGACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_payee_fragment, LAYOUT_EDITPAYEEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accounts, LAYOUT_FRAGMENTACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_beneficiary, LAYOUT_FRAGMENTADDBENEFICIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_payee_p2p, LAYOUT_FRAGMENTADDPAYEEP2P);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bbps_select, LAYOUT_FRAGMENTBBPSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cheque_transaction, LAYOUT_FRAGMENTCHEQUETRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chequebook_request, LAYOUT_FRAGMENTCHEQUEBOOKREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chequebook_status, LAYOUT_FRAGMENTCHEQUEBOOKSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complaint_status, LAYOUT_FRAGMENTCOMPLAINTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debitcard_request, LAYOUT_FRAGMENTDEBITCARDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_payee_list, LAYOUT_FRAGMENTDELETEPAYEELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_beneficiary, LAYOUT_FRAGMENTEDITBENEFICIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_statement, LAYOUT_FRAGMENTEMAILSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_failed_transaction, LAYOUT_FRAGMENTFAILEDTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_final_transfer, LAYOUT_FRAGMENTFINALTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fund_transfer, LAYOUT_FRAGMENTFUNDTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_design, LAYOUT_FRAGMENTHOMEDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_impstransaction_status, LAYOUT_FRAGMENTIMPSTRANSACTIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_payee, LAYOUT_FRAGMENTMANAGEPAYEE);
    // Has its own key even though its name extends the previous entry's; SparseIntArray matches
    // integer keys exactly, so the two resource ids never collide here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_payee_new, LAYOUT_FRAGMENTMANAGEPAYEENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mini_statement, LAYOUT_FRAGMENTMINISTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mmid, LAYOUT_FRAGMENTMMID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_bill_success, LAYOUT_FRAGMENTNEWBILLSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_p2p_payee, LAYOUT_FRAGMENTP2PPAYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_p_to_p_transaction, LAYOUT_FRAGMENTPTOPTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payee_detail, LAYOUT_FRAGMENTPAYEEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payee_list, LAYOUT_FRAGMENTPAYEELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_password, LAYOUT_FRAGMENTPINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_fund_transfer, LAYOUT_FRAGMENTPREVIEWFUNDTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_imps_transfer, LAYOUT_FRAGMENTPREVIEWIMPSTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_complaint, LAYOUT_FRAGMENTREGISTERCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stop_cheque_payment, LAYOUT_FRAGMENTSTOPCHEQUEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success_transaction, LAYOUT_FRAGMENTSUCCESSTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction, LAYOUT_FRAGMENTTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_history, LAYOUT_FRAGMENTTRANSACTIONHISTORY);
    // Three related names (fragment_transaction, fragment_transaction_history and
    // fragment_transaction_history_date) each need a separate entry. Leaving one out would make
    // that layout return null from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_history_date, LAYOUT_FRAGMENTTRANSACTIONHISTORYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_details, LAYOUT_FRAGMENTUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_transaction, LAYOUT_FRAGMENTVIEWTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payee_list_add, LAYOUT_PAYEELISTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_account_list_row_view, LAYOUT_SINGLEACCOUNTLISTROWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_bbps_category_row, LAYOUT_SINGLEBBPSCATEGORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_manage_payee_list_row_view, LAYOUT_SINGLEMANAGEPAYEELISTROWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_payee_list_row_view, LAYOUT_SINGLEPAYEELISTROWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_payee_view_p2p, LAYOUT_SINGLEPAYEEVIEWP2P);
    // This is the 74th put, exactly the capacity passed to the constructor, so filling the array
    // needs no internal growth.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_recent_transaction_row_view, LAYOUT_SINGLERECENTTRANSACTIONROWVIEW);
  }

  /**
   * Builds the binding for a single-root layout. It translates layoutId to a local id, requires
   * the root view to carry a tag, and returns a new binding only when the tag equals the literal
   * for that layout. A layout not in the table yields null. A known layout with a missing tag
   * throws RuntimeException, and one with a wrong tag throws IllegalArgumentException, so the
   * binding is never built against a view of an unexpected shape.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put into the table, such as a layout from another module or a stray
    // integer, comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive value means the layout belongs to this mapper. For 0 the whole block is
    // skipped and the method falls to the final return null, without touching the view at all.
    if(localizedLayoutId > 0) {
      // Reads the tag only after the layout is known to be ours, so views from other layouts are
      // never inspected or rejected by this mapper.
      final Object tag = view.getTag();
      // A null tag is rejected for every known layout before the switch runs, so no case ever has
      // to handle null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 74 has a case here. If a positive id had no case, control would
      // leave the switch and reach return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATEPASSWORD: {
          // The string literal is the receiver of equals, so the comparison works for any tag
          // object. A non-String tag, such as an Integer, simply fails the match and falls through
          // to the exception.
          if ("layout/activity_create_password_0".equals(tag)) {
            // A fresh binding object is built on every call. Nothing is cached, so two calls with
            // the same view produce two separate instances.
            return new ActivityCreatePasswordBindingImpl(component, view);
          }
          // The message joins the layout name with the tag's string form. For example, a tag of
          // "layout/activity_create_password_1" produces "The tag for activity_create_password is
          // invalid. Received: layout/activity_create_password_1".
          throw new IllegalArgumentException("The tag for activity_create_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTRA: {
          if ("layout/activity_extra_0".equals(tag)) {
            return new ActivityExtraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extra is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPINVERIFICATION: {
          if ("layout/activity_forgot_pinverification_0".equals(tag)) {
            return new ActivityForgotPinverificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_pinverification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // The second half of the login trace: local id 5 arrives here, and only a root tagged
          // exactly "layout/activity_login_0" produces ActivityLoginBindingImpl. Any other tag
          // throws.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTPVERIFICATION: {
          if ("layout/activity_otpverification_0".equals(tag)) {
            return new ActivityOtpverificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otpverification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINVERIFICATION: {
          if ("layout/activity_pinverification_0".equals(tag)) {
            return new ActivityPinverificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pinverification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITYBREACHDETECTED: {
          if ("layout/activity_security_breach_detected_0".equals(tag)) {
            return new ActivitySecurityBreachDetectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_breach_detected is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITYQUESTION: {
          if ("layout/activity_security_question_0".equals(tag)) {
            return new ActivitySecurityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEAPPLICATION: {
          if ("layout/activity_update_application_0".equals(tag)) {
            return new ActivityUpdateApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_application is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYSECURITYQUESTION: {
          if ("layout/activity_verify_security_question_0".equals(tag)) {
            return new ActivityVerifySecurityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_security_question is invalid. Received: " + tag);
        }
        case  LAYOUT_BBPSACTIVITYLAYOUT: {
          if ("layout/bbps_activity_layout_0".equals(tag)) {
            return new BbpsActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bbps_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BBPSBILLERFRAGMENT: {
          if ("layout/bbps_biller_fragment_0".equals(tag)) {
            return new BbpsBillerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bbps_biller_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BBPSNEWCONFIRM: {
          if ("layout/bbps_new_confirm_0".equals(tag)) {
            return new BbpsNewConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bbps_new_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_BBPSREGISTERCOMPLAINTFRAGMENT: {
          if ("layout/bbps_register_complaint_fragment_0".equals(tag)) {
            return new BbpsRegisterComplaintFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bbps_register_complaint_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BBPSREGISTERCOMPLAINTSUCCESSFRAGMENT: {
          if ("layout/bbps_register_complaint_success_fragment_0".equals(tag)) {
            return new BbpsRegisterComplaintSuccessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bbps_register_complaint_success_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BBPSSINGLEBILLERRECYCLER: {
          if ("layout/bbps_single_biller_recycler_0".equals(tag)) {
            return new BbpsSingleBillerRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bbps_single_biller_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_BBPSSINGLECUSTOMERPARAM: {
          if ("layout/bbps_single_customer_param_0".equals(tag)) {
            return new BbpsSingleCustomerParamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bbps_single_customer_param is invalid. Received: " + tag);
        }
        case  LAYOUT_BBPSTRACKCOMPLAINTFRAGMENT: {
          if ("layout/bbps_track_complaint_fragment_0".equals(tag)) {
            return new BbpsTrackComplaintFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bbps_track_complaint_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BBPSTRACKCOMPLAINTSTATUSFRAGMENT: {
          if ("layout/bbps_track_complaint_status_fragment_0".equals(tag)) {
            return new BbpsTrackComplaintStatusFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bbps_track_complaint_status_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMBILLRECYCLERSINGLE: {
          // List-row layouts such as this one go through the same path as full screens. Each call
          // builds one binding for one inflated row view.
          if ("layout/confirm_bill_recycler_single_0".equals(tag)) {
            return new ConfirmBillRecyclerSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_bill_recycler_single is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACCOUNTLIST: {
          if ("layout/dialog_account_list_0".equals(tag)) {
            return new DialogAccountListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPAYEEFRAGMENT: {
          if ("layout/edit_payee_fragment_0".equals(tag)) {
            return new EditPayeeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_payee_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTS: {
          if ("layout/fragment_accounts_0".equals(tag)) {
            return new FragmentAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDBENEFICIARY: {
          if ("layout/fragment_add_beneficiary_0".equals(tag)) {
            return new FragmentAddBeneficiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_beneficiary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPAYEEP2P: {
          if ("layout/fragment_add_payee_p2p_0".equals(tag)) {
            return new FragmentAddPayeeP2pBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_payee_p2p is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBBPSSELECT: {
          if ("layout/fragment_bbps_select_0".equals(tag)) {
            return new FragmentBbpsSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bbps_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHEQUETRANSACTION: {
          if ("layout/fragment_cheque_transaction_0".equals(tag)) {
            return new FragmentChequeTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cheque_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHEQUEBOOKREQUEST: {
          if ("layout/fragment_chequebook_request_0".equals(tag)) {
            return new FragmentChequebookRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chequebook_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHEQUEBOOKSTATUS: {
          if ("layout/fragment_chequebook_status_0".equals(tag)) {
            return new FragmentChequebookStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chequebook_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLAINTSTATUS: {
          if ("layout/fragment_complaint_status_0".equals(tag)) {
            return new FragmentComplaintStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complaint_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new FragmentContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEBITCARDREQUEST: {
          if ("layout/fragment_debitcard_request_0".equals(tag)) {
            return new FragmentDebitcardRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debitcard_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEPAYEELIST: {
          if ("layout/fragment_delete_payee_list_0".equals(tag)) {
            return new FragmentDeletePayeeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_payee_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITBENEFICIARY: {
          if ("layout/fragment_edit_beneficiary_0".equals(tag)) {
            return new FragmentEditBeneficiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_beneficiary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILSTATEMENT: {
          if ("layout/fragment_email_statement_0".equals(tag)) {
            return new FragmentEmailStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAILEDTRANSACTION: {
          if ("layout/fragment_failed_transaction_0".equals(tag)) {
            return new FragmentFailedTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_failed_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINALTRANSFER: {
          if ("layout/fragment_final_transfer_0".equals(tag)) {
            return new FragmentFinalTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_final_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUNDTRANSFER: {
          if ("layout/fragment_fund_transfer_0".equals(tag)) {
            return new FragmentFundTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fund_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDESIGN: {
          if ("layout/fragment_home_design_0".equals(tag)) {
            return new FragmentHomeDesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_design is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMPSTRANSACTIONSTATUS: {
          if ("layout/fragment_impstransaction_status_0".equals(tag)) {
            return new FragmentImpstransactionStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_impstransaction_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGEPAYEE: {
          if ("layout/fragment_manage_payee_0".equals(tag)) {
            return new FragmentManagePayeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_payee is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGEPAYEENEW: {
          // Equality is exact, so a view tagged "layout/fragment_manage_payee_0" arriving with
          // this layout id fails here. It does not fall back to the shorter name's binding; the
          // call throws instead.
          if ("layout/fragment_manage_payee_new_0".equals(tag)) {
            return new FragmentManagePayeeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_payee_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINISTATEMENT: {
          if ("layout/fragment_mini_statement_0".equals(tag)) {
            return new FragmentMiniStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mini_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMMID: {
          if ("layout/fragment_mmid_0".equals(tag)) {
            return new FragmentMmidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mmid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWBILLSUCCESS: {
          if ("layout/fragment_new_bill_success_0".equals(tag)) {
            return new FragmentNewBillSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_bill_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTP2PPAYEE: {
          if ("layout/fragment_p2p_payee_0".equals(tag)) {
            return new FragmentP2pPayeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_p2p_payee is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPTOPTRANSACTION: {
          if ("layout/fragment_p_to_p_transaction_0".equals(tag)) {
            return new FragmentPToPTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_p_to_p_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYEEDETAIL: {
          if ("layout/fragment_payee_detail_0".equals(tag)) {
            return new FragmentPayeeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payee_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYEELIST: {
          if ("layout/fragment_payee_list_0".equals(tag)) {
            return new FragmentPayeeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payee_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINPASSWORD: {
          if ("layout/fragment_pin_password_0".equals(tag)) {
            return new FragmentPinPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEWFUNDTRANSFER: {
          if ("layout/fragment_preview_fund_transfer_0".equals(tag)) {
            return new FragmentPreviewFundTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_fund_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEWIMPSTRANSFER: {
          if ("layout/fragment_preview_imps_transfer_0".equals(tag)) {
            return new FragmentPreviewImpsTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_imps_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERCOMPLAINT: {
          if ("layout/fragment_register_complaint_0".equals(tag)) {
            return new FragmentRegisterComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICE: {
          if ("layout/fragment_service_0".equals(tag)) {
            return new FragmentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOPCHEQUEPAYMENT: {
          if ("layout/fragment_stop_cheque_payment_0".equals(tag)) {
            return new FragmentStopChequePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stop_cheque_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUCCESSTRANSACTION: {
          if ("layout/fragment_success_transaction_0".equals(tag)) {
            return new FragmentSuccessTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_success_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTION: {
          if ("layout/fragment_transaction_0".equals(tag)) {
            return new FragmentTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONHISTORY: {
          if ("layout/fragment_transaction_history_0".equals(tag)) {
            return new FragmentTransactionHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONHISTORYDATE: {
          // The deepest of the three transaction names. Its literal differs from the shorter ones
          // only by a suffix, and the exact equals keeps them apart.
          if ("layout/fragment_transaction_history_date_0".equals(tag)) {
            return new FragmentTransactionHistoryDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_history_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERDETAILS: {
          if ("layout/fragment_user_details_0".equals(tag)) {
            return new FragmentUserDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWTRANSACTION: {
          if ("layout/fragment_view_transaction_0".equals(tag)) {
            return new FragmentViewTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYEELISTADD: {
          if ("layout/payee_list_add_0".equals(tag)) {
            return new PayeeListAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payee_list_add is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEACCOUNTLISTROWVIEW: {
          if ("layout/single_account_list_row_view_0".equals(tag)) {
            return new SingleAccountListRowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_account_list_row_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEBBPSCATEGORYROW: {
          if ("layout/single_bbps_category_row_0".equals(tag)) {
            return new SingleBbpsCategoryRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_bbps_category_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEMANAGEPAYEELISTROWVIEW: {
          if ("layout/single_manage_payee_list_row_view_0".equals(tag)) {
            return new SingleManagePayeeListRowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_manage_payee_list_row_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEPAYEELISTROWVIEW: {
          if ("layout/single_payee_list_row_view_0".equals(tag)) {
            return new SinglePayeeListRowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_payee_list_row_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEPAYEEVIEWP2P: {
          if ("layout/single_payee_view_p2p_0".equals(tag)) {
            return new SinglePayeeViewP2pBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_payee_view_p2p is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLERECENTTRANSACTIONROWVIEW: {
          if ("layout/single_recent_transaction_row_view_0".equals(tag)) {
            // The last case covers local id 74. The switch has no default branch, so an id outside
            // the listed cases would leave the switch without a result.
            return new SingleRecentTransactionRowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_recent_transaction_row_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside this mapper. Every known layout either returns a binding
    // inside its case or throws, so null here always means "not ours".
    return null;
  }

  /**
   * Variant for layouts whose inflation produced several root views. A null or empty array gives
   * null. A known layout whose first view has no tag throws RuntimeException. Every other path
   * returns null, because no layout in this mapper has a case that builds a binding from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot fail on a missing or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload. A result of 0 skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the remaining views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also returned after a successful tag check, so callers of this overload get no binding for
    // any layout listed here.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id, using InnerLayoutIdLookup. This
   * pairs with getDataBinder: getLayoutId("layout/activity_login_0") gives
   * R.layout.activity_login, and passing that id back with a view carrying the same tag builds
   * ActivityLoginBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but the code answers null with 0 directly, giving the same
    // "unknown" result as an unlisted tag.
    if (tag == null) {
      return 0;
    }
    // Keys must match the full string exactly. "layout/activity_login_0" hits, while
    // "layout/activity_login_1" or "activity_login" miss and yield null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check; unboxing a missing entry directly would throw
    // NullPointerException. A result of 0 means no layout of this mapper uses that tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a small integer property id into its name using InnerBrLookup. An id not in that table
   * comes back as null, since SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 2 gives "model", 0 gives "_all", and 3 or -1 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the further mappers to consult alongside this one; here it lists only the base-adapters
   * mapper from the data binding library. Each call builds a new list and a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from integer property ids to their names, used by convertBrIdToString. It is a separate
   * nested class, so Java loads it and runs its static block on the first access to sKeys, not
   * when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three entries put below, so filling the array needs no growth.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is tied to "_all", the name the data binding library uses for a change to every
      // property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "hint");
      sKeys.put(2, "model");
    }
  }

  /**
   * Table from root-view tag strings to R.layout ids, read only by getLayoutId. Like
   * InnerBrLookup, it is initialised on the first access to sKeys. Every key must be identical to
   * the literal its switch case checks; otherwise getLayoutId and getDataBinder disagree about a
   * layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 74 up to a table of 128 buckets. With the default load factor
     * of 0.75 it resizes only beyond 96 entries, so the 74 puts below never trigger a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(74);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the matching
      // resource id, so these entries invert the INTERNAL_LAYOUT_ID_LOOKUP keys via the tag
      // strings.
      sKeys.put("layout/activity_create_password_0", R.layout.activity_create_password);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_extra_0", R.layout.activity_extra);
      sKeys.put("layout/activity_forgot_pinverification_0", R.layout.activity_forgot_pinverification);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_otpverification_0", R.layout.activity_otpverification);
      sKeys.put("layout/activity_pinverification_0", R.layout.activity_pinverification);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_security_breach_detected_0", R.layout.activity_security_breach_detected);
      sKeys.put("layout/activity_security_question_0", R.layout.activity_security_question);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_update_application_0", R.layout.activity_update_application);
      sKeys.put("layout/activity_verify_security_question_0", R.layout.activity_verify_security_question);
      sKeys.put("layout/bbps_activity_layout_0", R.layout.bbps_activity_layout);
      sKeys.put("layout/bbps_biller_fragment_0", R.layout.bbps_biller_fragment);
      sKeys.put("layout/bbps_new_confirm_0", R.layout.bbps_new_confirm);
      sKeys.put("layout/bbps_register_complaint_fragment_0", R.layout.bbps_register_complaint_fragment);
      sKeys.put("layout/bbps_register_complaint_success_fragment_0", R.layout.bbps_register_complaint_success_fragment);
      sKeys.put("layout/bbps_single_biller_recycler_0", R.layout.bbps_single_biller_recycler);
      sKeys.put("layout/bbps_single_customer_param_0", R.layout.bbps_single_customer_param);
      sKeys.put("layout/bbps_track_complaint_fragment_0", R.layout.bbps_track_complaint_fragment);
      sKeys.put("layout/bbps_track_complaint_status_fragment_0", R.layout.bbps_track_complaint_status_fragment);
      sKeys.put("layout/confirm_bill_recycler_single_0", R.layout.confirm_bill_recycler_single);
      sKeys.put("layout/dialog_account_list_0", R.layout.dialog_account_list);
      sKeys.put("layout/edit_payee_fragment_0", R.layout.edit_payee_fragment);
      sKeys.put("layout/fragment_accounts_0", R.layout.fragment_accounts);
      sKeys.put("layout/fragment_add_beneficiary_0", R.layout.fragment_add_beneficiary);
      sKeys.put("layout/fragment_add_payee_p2p_0", R.layout.fragment_add_payee_p2p);
      sKeys.put("layout/fragment_bbps_select_0", R.layout.fragment_bbps_select);
      sKeys.put("layout/fragment_cheque_transaction_0", R.layout.fragment_cheque_transaction);
      sKeys.put("layout/fragment_chequebook_request_0", R.layout.fragment_chequebook_request);
      sKeys.put("layout/fragment_chequebook_status_0", R.layout.fragment_chequebook_status);
      sKeys.put("layout/fragment_complaint_status_0", R.layout.fragment_complaint_status);
      sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_debitcard_request_0", R.layout.fragment_debitcard_request);
      sKeys.put("layout/fragment_delete_payee_list_0", R.layout.fragment_delete_payee_list);
      sKeys.put("layout/fragment_edit_beneficiary_0", R.layout.fragment_edit_beneficiary);
      sKeys.put("layout/fragment_email_statement_0", R.layout.fragment_email_statement);
      sKeys.put("layout/fragment_failed_transaction_0", R.layout.fragment_failed_transaction);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_final_transfer_0", R.layout.fragment_final_transfer);
      sKeys.put("layout/fragment_fund_transfer_0", R.layout.fragment_fund_transfer);
      sKeys.put("layout/fragment_home_design_0", R.layout.fragment_home_design);
      sKeys.put("layout/fragment_impstransaction_status_0", R.layout.fragment_impstransaction_status);
      sKeys.put("layout/fragment_manage_payee_0", R.layout.fragment_manage_payee);
      // A distinct key from "layout/fragment_manage_payee_0", so both tags resolve to their own
      // resource ids even though one name contains the other.
      sKeys.put("layout/fragment_manage_payee_new_0", R.layout.fragment_manage_payee_new);
      sKeys.put("layout/fragment_mini_statement_0", R.layout.fragment_mini_statement);
      sKeys.put("layout/fragment_mmid_0", R.layout.fragment_mmid);
      sKeys.put("layout/fragment_new_bill_success_0", R.layout.fragment_new_bill_success);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_p2p_payee_0", R.layout.fragment_p2p_payee);
      sKeys.put("layout/fragment_p_to_p_transaction_0", R.layout.fragment_p_to_p_transaction);
      sKeys.put("layout/fragment_payee_detail_0", R.layout.fragment_payee_detail);
      sKeys.put("layout/fragment_payee_list_0", R.layout.fragment_payee_list);
      sKeys.put("layout/fragment_pin_password_0", R.layout.fragment_pin_password);
      sKeys.put("layout/fragment_preview_fund_transfer_0", R.layout.fragment_preview_fund_transfer);
      sKeys.put("layout/fragment_preview_imps_transfer_0", R.layout.fragment_preview_imps_transfer);
      sKeys.put("layout/fragment_register_complaint_0", R.layout.fragment_register_complaint);
      sKeys.put("layout/fragment_service_0", R.layout.fragment_service);
      sKeys.put("layout/fragment_stop_cheque_payment_0", R.layout.fragment_stop_cheque_payment);
      sKeys.put("layout/fragment_success_transaction_0", R.layout.fragment_success_transaction);
      sKeys.put("layout/fragment_transaction_0", R.layout.fragment_transaction);
      sKeys.put("layout/fragment_transaction_history_0", R.layout.fragment_transaction_history);
      // Lookups hash the whole string, so these three transaction tags cannot shadow one another
      // despite the shared start.
      sKeys.put("layout/fragment_transaction_history_date_0", R.layout.fragment_transaction_history_date);
      sKeys.put("layout/fragment_user_details_0", R.layout.fragment_user_details);
      sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_view_transaction_0", R.layout.fragment_view_transaction);
      sKeys.put("layout/payee_list_add_0", R.layout.payee_list_add);
      sKeys.put("layout/single_account_list_row_view_0", R.layout.single_account_list_row_view);
      sKeys.put("layout/single_bbps_category_row_0", R.layout.single_bbps_category_row);
      sKeys.put("layout/single_manage_payee_list_row_view_0", R.layout.single_manage_payee_list_row_view);
      sKeys.put("layout/single_payee_list_row_view_0", R.layout.single_payee_list_row_view);
      sKeys.put("layout/single_payee_view_p2p_0", R.layout.single_payee_view_p2p);
      // The 74th key, matching the 74 local ids and the 74 switch cases. If a layout were missing
      // from only this table, getLayoutId would return 0 for its tag while getDataBinder still
      // built its binding.
      sKeys.put("layout/single_recent_transaction_row_view_0", R.layout.single_recent_transaction_row_view);
    }
  }
}
