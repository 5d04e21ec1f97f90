/*
 * Voice command value requesting a photo, with alsoAsk as its only state; equals, hashCode and
 * toString all depend on that flag, so two instances with the same flag compare equal and hash
 * alike.
 */
package app.chat;

public final class TakePhotoAction implements VoiceCommand {

    public final boolean alsoAsk;

    public TakePhotoAction(boolean alsoAsk) {
        this.alsoAsk = alsoAsk;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TakePhotoAction)) {
            return false;
        }
        return this.alsoAsk == ((TakePhotoAction) obj).alsoAsk;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.alsoAsk);
    }

    @Override
    public final String toString() {
        return "TakePhoto(alsoAsk=" + this.alsoAsk + ")";
    }
}
