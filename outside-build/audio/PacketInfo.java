/*
 * Immutable value that pairs a packet's byte size with its timestamp in nanoseconds. equals
 * accepts any PacketInfoBase and compares through its getters, so another subclass holding the
 * same two values counts as equal. hashCode mixes the same two fields, so equal objects hash
 * alike.
 */
package audio;

public final class PacketInfo extends CircularRevealWidget.PacketInfoBase {
    public final int sizeInBytes;
    public final long timestampNs;

    public PacketInfo(int sizeInBytes, long timestampNs) {
        this.sizeInBytes = sizeInBytes;
        this.timestampNs = timestampNs;
    }

    @Override
    public final boolean equals(Object que) {
        if (que == this) {
            return true;
        }
        if (!(que instanceof CircularRevealWidget.PacketInfoBase)) {
            return false;
        }
        CircularRevealWidget.PacketInfoBase asd = (CircularRevealWidget.PacketInfoBase) que;
        return sizeInBytes == asd.getSizeInBytes() && timestampNs == asd.getTimestampNs();
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ = h$ * 1000003;
        h$ ^= sizeInBytes;
        h$ = h$ * 1000003;
        // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves, the same
        // scheme Long.hashCode uses.
        h$ ^= (int) ((timestampNs >>> 32) ^ timestampNs);
        return h$;
    }

    @Override
    public final String toString() {
        return "PacketInfo{" +
                "sizeInBytes=" + sizeInBytes +
                ", timestampNs=" + timestampNs +
                "}";
    }

    @Override
    public final int getSizeInBytes() {
        return sizeInBytes;
    }

    @Override
    public final long getTimestampNs() {
        return timestampNs;
    }
}
