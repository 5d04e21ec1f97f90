package invalidation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceCallback implements Function0 {
    public final int kind;
    public final androidx.room.InvalidationTracker owner;

    public ServiceCallback(androidx.room.InvalidationTracker owner, int kind) {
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
                // Kinds other than 0 and 1 return a Boolean: false only when the database is in
                // compatibility mode and not open.
                return !this.owner.getDatabase$room_runtime_release().inCompatibilityMode$room_runtime_release()
                        || this.owner.getDatabase$room_runtime_release().isOpenInternal();
        }
        return Unit.INSTANCE;
    }
}
