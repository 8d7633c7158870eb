/*
 * Immutable tracking-event payload that Gson maps to the JSON keys named in the SerializedName
 * annotations, such as user_time and event_data. The constructor requires a non-null userTime.
 * equals, hashCode and toString compare, hash and print all eight fields in the same order.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class TrackRequest {

    @SerializedName("application")
    private final TrackApplication application;

    @SerializedName("device")
    private final TrackDevice device;

    @SerializedName("event_data")
    private final EventData eventData;

    @SerializedName("id")
    private final String id;

    @SerializedName("path")
    private final String path;

    @SerializedName("type")
    private final String type;

    @SerializedName("user")
    private final TrackUser user;

    @SerializedName("user_time")
    private final String userTime;

    public TrackRequest(String path, TrackUser user, String type, String id, String userTime, EventData eventData, TrackApplication application, TrackDevice device) {
        // getClass throws NullPointerException when userTime is null; the other arguments are
        // stored without checks.
        userTime.getClass();
        this.path = path;
        this.user = user;
        this.type = type;
        this.id = id;
        this.userTime = userTime;
        this.eventData = eventData;
        this.application = application;
        this.device = device;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackRequest)) {
            return false;
        }
        TrackRequest trackRequest = (TrackRequest) obj;
        // Compares each field in turn with ObjectEquality.areEqual, stopping at the first
        // difference.
        if (!ObjectEquality.areEqual(this.path, trackRequest.path)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.user, trackRequest.user)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.type, trackRequest.type)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.id, trackRequest.id)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.userTime, trackRequest.userTime)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.eventData, trackRequest.eventData)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.application, trackRequest.application)) {
            return false;
        }
        return ObjectEquality.areEqual(this.device, trackRequest.device);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with factor 31 in the order path, user, type, id, userTime,
        // eventData, application, device. A null eventData adds 0, while path, user, application
        // and device are dereferenced directly and so must be non-null here.
        int hash = DataClassSupport.mixHash(DataClassSupport.mixHash(DataClassSupport.mixHash((this.user.hashCode() + (this.path.hashCode() * 31)) * 31, 31, this.type), 31, this.id), 31, this.userTime);
        EventData eventData = this.eventData;
        return this.device.hashCode() + ((this.application.hashCode() + ((hash + (eventData == null ? 0 : eventData.hashCode())) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String path = this.path;
        TrackUser user = this.user;
        String type = this.type;
        String id = this.id;
        String userTime = this.userTime;
        EventData eventData = this.eventData;
        TrackApplication application = this.application;
        TrackDevice device = this.device;
        StringBuilder sb = new StringBuilder("TrackRequest(path=");
        sb.append(path);
        sb.append(", user=");
        sb.append(user);
        sb.append(", type=");
        // The helper call writes type, the id label, id and the userTime label, so only userTime's
        // value follows it.
        DataClassSupport.appendFields(sb, type, ", id=", id, ", userTime=");
        sb.append(userTime);
        sb.append(", eventData=");
        sb.append(eventData);
        sb.append(", application=");
        sb.append(application);
        sb.append(", device=");
        sb.append(device);
        sb.append(")");
        return sb.toString();
    }
}
