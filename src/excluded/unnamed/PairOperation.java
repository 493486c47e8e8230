/*
 * Provides one two-argument function per kind code, with five shared instances for kinds 0 through
 * 4, all built with arity 2. invoke dispatches on kind: kinds 0 and default combine an Operation
 * with an Option, and the others return the first argument, null or a checked value.
 */
package unnamed;

import java.util.Objects;

public final class PairOperation extends ConstantValueBase implements Function2 {

    public static final PairOperation APPLY_OP = new PairOperation(2, 0);
    public static final PairOperation BOOLEAN_OP = new PairOperation(2, 1);
    public static final PairOperation IDENTITY_OP = new PairOperation(2, 2);
    public static final PairOperation NULL_OP = new PairOperation(2, 3);
    public static final PairOperation HOLDER_OP = new PairOperation(2, 4);

    /**
     * Fixed at construction; any value outside 0–4 takes the default branch.
     */
    public final int kind;

    public PairOperation(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    // kind selects which of the two-argument operations this instance performs
    @Override public final Object invoke(Object a, Object b) {
        switch(this.kind){
            case 0:{
                // The casts throw ClassCastException when a is not an Operation or b is not an
                // Option.
                final Operation function = (Operation) a;
                final Option option = (Option) b;
                final Operation combined = function.combine(option);
                return combined;
            }
            case 1:{
                Boolean bool = (Boolean) a;
                // A null first argument throws NullPointerException here rather than being
                // returned.
                Objects.requireNonNull(bool);
                // b is cast only to fail fast when it is not an Option; its value is unused.
                Option option = (Option) b;
                return bool;
            }
            case 2:{
                Option option = (Option) b;
                return a;
            }
            case 3:{
                Values.check(a);
                Option option = (Option) b;
                // Always yields null once the check on a has returned.
                return null;
            }
            case 4:{
                ValueHolder2 holder = (ValueHolder2) a;
                Option option = (Option) b;
                return holder;
            }
            default:{
                Operation operation = (Operation) a;
                Option option = (Option) b;
                Operation combined = operation.combine(option);
                return combined;
            }
        }
    }
}
