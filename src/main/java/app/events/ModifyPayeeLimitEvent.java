package app.events;

/**
 * Posted by the payee adapters after ModifyPayeeLimit; the status is "Y" when the list must be
 * reloaded.
 */
public class ModifyPayeeLimitEvent {
    private final String status;

    public ModifyPayeeLimitEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
