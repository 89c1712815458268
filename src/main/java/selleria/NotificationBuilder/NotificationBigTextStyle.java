/*
 * Wraps an expanded-notification style that shows a long block of text with its own title and
 * summary.
 */
package selleria.NotificationBuilder;

import android.support.v4.app.NotificationCompat;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.Author("DemoAuthor")
@BA.ShortName("NotificationBigTextStyle")
public class NotificationBigTextStyle extends AbsObjectWrapper<NotificationCompat.BigTextStyle>
{
    /**
     * Call before the setters, since each one changes the style object created here.
     */
    public void Initialize(BA ba)
    {
        setObject(new NotificationCompat.BigTextStyle());
    }
    public void setBigContentTitle(String Title)
    {
        getObject().setBigContentTitle(Title);
    }
    public void setSummaryText(String Summary)
    {
        getObject().setSummaryText(Summary);
    }
    public void setBigText(String Text)
    {
        getObject().bigText(Text);
    }
}
