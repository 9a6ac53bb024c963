package app.events;

/**
 * The type of the OTP callbacks of OTPVerificationActivity and TransferConfirmFragment.
 */
public class OtpEvent {
}
