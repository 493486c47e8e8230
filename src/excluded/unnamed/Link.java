/*
 * An abstract Node that keeps an Operation handle, normally taken from the owner's context, and
 * returns it from getContext. dispose releases the current owner token, but only when the token is
 * non-null and is not this Link itself. It then always replaces the owner with
 * CompletedMarker.INSTANCE.
 */
package unnamed;

public abstract class Link extends Node {

   public transient Resumable owner;
   public final Operation handle;

   public Link(Resumable owner, Operation job) {
      super(owner);
      this.handle = job;
   }

   @Override
   public final Operation getContext() {
      Operation handle = this.handle;
      Checks.checkNotNull(handle);
      return handle;
   }

   @Override
   public final void dispose() {
      Resumable token = this.owner;
      if(token != null && token != this) {
         Operation handle = this.handle;
         Checks.checkNotNull(handle);
         // Before release, the handle's entry under Constants.KEY is looked up, checked and cast
         // to Entry.
         Option key = handle.get(Constants.KEY);
         Checks.checkNotNull(key);
         Entry job = (Entry)key;
         ((Disposable)token).release();
      }

      this.owner = CompletedMarker.INSTANCE;
   }

   public Link(Resumable owner) {
      // With a null owner, the handle becomes null, and getContext then hits its null check.
      this(owner, owner != null ? owner.getContext() : null);
   }
}
