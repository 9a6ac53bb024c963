package app.events;

/**
 * Posted by the payee adapters after RemovePayee; the status is "Y" when the list must be
 * reloaded.
 */
public class DeletePayeeEvent {
    private final String status;

    public DeletePayeeEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
