/*
 * Wraps an expanded-notification style that shows a large bitmap with its own title and summary
 * text.
 */
package selleria.NotificationBuilder;

import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.Author("DemoAuthor")
@BA.ShortName("NotificationBigPictureStyle")
public class NotificationBigPictureStyle extends AbsObjectWrapper<NotificationCompat.BigPictureStyle>
{
    /**
     * Must run before any setter, since each setter acts on the style object stored here.
     */
    public void Initialize(BA ba)
    {
        setObject(new NotificationCompat.BigPictureStyle());
    }

    public void setBigContentTitle(String Title)
    {
        getObject().setBigContentTitle(Title);
    }
    public void setSummaryText(String Summary)
    {
        getObject().setSummaryText(Summary);
    }
    public void setBigPicture(Bitmap Pic)
    {
        getObject().bigPicture(Pic);
    }
}
