/*
 * Either gathers Intents for a chain of activities and starts them together from a Context, or
 * wraps two ready lists and iterates them one after the other. The constructor used fixes mode.
 * addParentActivities and startActivities cast source to Context, so those two calls work only on
 * a stack built from a Context.
 */
package app.navigation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.NavUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskStack implements Iterable {
    /**
     * 1 for the Context-backed intent list, 0 for the two-list form; iterator branches on it.
     */
    public final int mode;
    public final List entries;
    public final Object source;

    public TaskStack(Context source) {
        this.mode = 1;
        this.entries = new ArrayList();
        this.source = source;
    }

    public TaskStack(List backEntries, List forwardEntries) {
        this.mode = 0;
        this.entries = backEntries;
        this.source = forwardEntries;
    }

    public void addParentActivities(ComponentName destinationActivity) {
        Context context = (Context) this.source;
        ArrayList intentList = (ArrayList) this.entries;
        // Every parent goes in at this same index: with [A] already present, finding parent P and
        // then P's parent G gives [A, G, P].
        int insertIndex = intentList.size();
        try {
            // Each parent is inserted in front of the intents found before it
            Intent parentIntent = NavUtils.getParentActivityIntent(context, destinationActivity);
            while (parentIntent != null) {
                intentList.add(insertIndex, parentIntent);
                parentIntent = NavUtils.getParentActivityIntent(context, parentIntent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            // Parents inserted before the failure stay in the list.
            throw new IllegalArgumentException(e);
        }
    }

    public void startActivities() {
        ArrayList intentList = (ArrayList) this.entries;
        if (intentList.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        Intent[] intentArray = (Intent[]) intentList.toArray(new Intent[0]);
        // Only the first intent gets the extra flags, and on a copy, so the Intent kept in entries
        // is left as it was.
        intentArray[0] = new Intent(intentArray[0]).addFlags(268484608);
        ((Context) this.source).startActivities(intentArray, null);
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                // Back entries come first, then the forward list held in source.
                return new ChainedIterator(this.entries.iterator(), ((List) this.source).iterator());
            default:
                return ((ArrayList) this.entries).iterator();
        }
    }
}
