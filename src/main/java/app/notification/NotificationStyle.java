/*
 * Base for notification styles that write a big title, optional summary text and the subclass's
 * template name into a Bundle of extras, and read the title and summary back.
 */
package app.notification;

import android.os.Bundle;

import androidx.core.app.NotificationCompat;

public abstract class NotificationStyle {
  public CharSequence title;
  public NotificationCompat.Builder builder;
  public CharSequence summaryText;
  public boolean hasSummaryText = false;

  public void addExtras(Bundle extras) {
    if (hasSummaryText) {
      extras.putCharSequence("android.summaryText", summaryText);
    }
    if (title != null) {
      extras.putCharSequence("android.title.big", title);
    }
    extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", getTemplateName());
  }

  public abstract void setBuilder(NotificationCompat.Builder api);

  public abstract String getTemplateName();

  public void restoreFromExtras(Bundle extras) {
    // The summary flag is set only when the key exists, so restoring and then calling addExtras
    // writes the same summary key again; an absent title reads back as null.
    if (extras.containsKey("android.summaryText")) {
      summaryText = extras.getCharSequence("android.summaryText");
      hasSummaryText = true;
    }
    title = extras.getCharSequence("android.title.big");
  }
}
