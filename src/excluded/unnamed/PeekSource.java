package unnamed;

/** A source that reads the upstream buffer without consuming it. */
public final class PeekSource implements ReadableSource {

    /** The underlying source that we read without consuming. */
    public final BufferedSource upstream;

    /** The buffer of the upstream source. */
    public final Buffer2 buffer;

    /**
     * The upstream head segment and its position when peeking started. If either changes, the
     * upstream source was read and this source is no longer valid.
     */
    public Segment peekHead;
    public int peekPos;

    public long position; // Bytes already peeked.
    public boolean closed;

    public PeekSource(BufferedSource upstream) {
        this.upstream = upstream;
        this.buffer = upstream.buffer();

        this.peekHead = buffer.head;
        // With an empty upstream buffer there is no head yet. The -1 marks the position as unset
        // until the first read captures it.
        this.peekPos = (peekHead != null) ? peekHead.pos : -1;
    }

    @Override
    public final void close() {
        closed = true;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        if (closed) throw new IllegalStateException("closed");

        // Source becomes invalid if there is an expected segment and the upstream head has changed.
        if (peekHead != null && (peekHead != buffer.head || peekPos != buffer.head.pos)) {
            throw new IllegalStateException("Peek source is invalid because upstream source was used");
        }

        // Make sure the upstream has at least one byte beyond what was already peeked.
        if (!upstream.request(position + 1)) {
            return -1; // Upstream is exhausted.
        }

        // Update the peek head if this is the first attempted read.
        if (peekHead == null && buffer.head != null) {
            peekHead = buffer.head;
            peekPos = buffer.head.pos;
        }

        // Copy from the internal buffer to the sink.
        long toCopy = Math.min(byteCount, buffer.size - position);
        // At most byteCount bytes are copied per call. With 20000 bytes buffered, 16384 already
        // peeked and byteCount 8192, toCopy is 3616.
        long pos = position;
        ByteUtil.checkOffsetAndCount(buffer.size, pos, toCopy);
        if (toCopy == 0L) return 0L;

        // sink.size is raised up front by the full amount the loop below appends.
        sink.size += toCopy;
        Segment s = buffer.head;
        // Skip whole segments until pos falls inside one; pos ends as the offset within segment s.
        for (; ; s = s.next) {
            long segmentBytesToSkip = s.limit - s.pos;
            if (pos < segmentBytesToSkip) break;
            pos -= segmentBytesToSkip;
        }
        for (long remainingByteCount = toCopy; remainingByteCount > 0; s = s.next) {
            Segment copy = s.sharedCopy();
            // Only the copy's pos and limit are adjusted, so the upstream segment's bounds stay as
            // they were.
            copy.pos += (int) pos;
            copy.limit = Math.min(copy.pos + (int) remainingByteCount, copy.limit);
            if (sink.head == null) {
                // An empty sink becomes a one-segment circular list pointing to itself.
                copy.prev = copy.next = copy;
                sink.head = copy;
            } else {
                // Pushing after head.prev places the copy at the tail of the circular list.
                sink.head.prev.push(copy);
            }
            remainingByteCount -= copy.limit - copy.pos;
            // Only the first copied segment starts mid-segment; later ones start at their own pos.
            pos = 0L;
        }
        position += toCopy;
        return toCopy;
    }
}
