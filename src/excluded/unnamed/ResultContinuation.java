/*
 * Continuation for SongInfo.monitorMusicState: it stores the resumed result, sets the sign bit of
 * flags, and re-enters that method with itself.
 */
package unnamed;

// Invoked when the suspended call resumes with a value.
public final class ResultContinuation extends Link
{
    public final SongInfo owner2;
    public int flags;
    public Object result;

    public ResultContinuation(SongInfo owner2, Link value)
    {
        super(value);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        flags |= Integer.MIN_VALUE;
        return SongInfo.monitorMusicState(owner2, this);
    }
}
