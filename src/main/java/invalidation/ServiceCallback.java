package invalidation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceCallback implements Function0 {
    public final int kind;
    public final TransactionOwner owner;

    public ServiceCallback(TransactionOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                // Kinds other than 0 and 1 return a Boolean: false only when delegate.p() holds
                // and delegate.s() does not.
                return !this.owner.delegate.p() || this.owner.delegate.s();
        }
        return Unit.INSTANCE;
    }
}
