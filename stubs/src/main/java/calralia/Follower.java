/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

/** A node hosted by another; nothing in this project moves a host, so it keeps no following logic. */
public class Follower extends Node {
    private Node host;

    public void setHost(Node host) {
        this.host = host;
    }

    public void putAlarmBalloonPosition(int position) {
        putProperty("alarm.balloon.position", new Integer(position));
    }

    public void putAlarmBalloonDirection(int direction) {
        putProperty("alarm.balloon.direction", new Integer(direction));
    }
}
