/*
 * Pairs a list of items with a capacity fixed at 5 and two long times that start at 0.
 */
package unnamed;

import java.util.ArrayList;

public final class TimedBuffer {

    public final ArrayList<Object> items = new ArrayList<>();
    public final int capacity;
    public long firstTime;
    public long lastTime;

    public TimedBuffer() {
        this.capacity = 5;
        this.firstTime = 0L;
        this.lastTime = 0L;
    }
}
