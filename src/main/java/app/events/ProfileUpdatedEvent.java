package app.events;

/**
 * Posted by ProfileFragment after the profile was saved.
 */
public class ProfileUpdatedEvent {
}
