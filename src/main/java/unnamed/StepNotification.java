/*
 * Shows and refreshes a step-count notification built on a custom RemoteViews layout.
 * NotificationBuilder uses the platform builder with a channel from Android O on and the compat
 * builder before it, and every setter branches the same way. build() registers the channel, builds
 * the notification once and hands its state to StepNotification. updateNotification then writes
 * new step and distance text into the RemoteViews and re-posts the stored notification under the
 * given id, skipping repeats of the same count.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.today.step.lib.R;

public class StepNotification {
    private final NotificationManager notificationManager;
    /**
     * Built by NotificationBuilder.build(), and only rebuilt here if it arrives null.
     */
    private Notification notification;
    /**
     * Only the builder matching the SDK level was created by NotificationBuilder.
     */
    private final Notification.Builder builder26;
    private final NotificationCompat.Builder compatBuilder;
    private RemoteViews remoteViews;
    /**
     * The last step text posted, used to skip identical updates.
     */
    private String lastText;

    public StepNotification(NotificationBuilder builder) {
        notificationManager = builder.notificationManager;
        notification = builder.notification;
        builder26 = builder.builder26;
        compatBuilder = builder.compatBuilder;
        remoteViews = builder.remoteViews;
        lastText = builder.lastText;
    }

    public void updateNotification(int stepID, String stepCount, String kmCount) {
        // An update is skipped only when a previous text exists, the count is not "0" and the
        // count equals that text. For example, a last value of "120" followed by "120" is skipped,
        // while "0" after "0" posts again. The first call after an empty lastText always posts.
        if (!TextUtils.isEmpty(lastText)
                && !TextUtils.equals("0", stepCount)
                && TextUtils.equals(lastText, stepCount)) {
            return;
        }
        lastText = stepCount;
        remoteViews.setTextViewText(R.id.stepCountTv, ""+stepCount);
        remoteViews.setTextViewText(R.id.kmCountTv, kmCount);
        // Fallback for a missing notification, built from the builder that exists for this SDK
        // level.
        if (notification == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = builder26.build();
            } else {
                notification = compatBuilder.build();
            }
        }
        // Failures from posting are printed and swallowed, so a step update does not throw from
        // here.
        try {
            notificationManager.notify(stepID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the notification settings. Setters must be called before build(), which fixes the
     * Notification handed on.
     */
    public static final class NotificationBuilder {
        private Context context;
        private String channelId;
        private final NotificationManager notificationManager;
        private NotificationChannel channel;
        private Notification notification;
        private Notification.Builder builder26;
        private NotificationCompat.Builder compatBuilder;
        private RemoteViews remoteViews;
        public String lastText = "";

        /**
         * defaults is used as the small icon resource id. The RemoteViews created here is the same
         * object that StepNotification later updates.
         */
        public NotificationBuilder(Context context, NotificationManager manager,
                                   String channelId, String channelName, int defaults) {
            this.context = context;
            this.channelId = channelId;
            notificationManager = manager;
            // 设置通知栏样式
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notice_step_view_layout);
            remoteViews.setTextViewText(R.id.tv_app_name, "小时计步");
            // From O on a channel is required, so it is prepared here with default importance and
            // registered in build().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channel = new NotificationChannel(this.channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                builder26 = createBuilder26(this.context, channelId);
                builder26.setSmallIcon(defaults);
                builder26.setCustomContentView(remoteViews);
            } else {
                compatBuilder = createCompatBuilder(this.context);
                compatBuilder.setSmallIcon(defaults);
                compatBuilder.setContent(remoteViews);
            }
            // A stored KEY_TO_MAIN_ACTIVITY of 1, which is also the default when unset, hides the
            // button, and any other value shows it. The description text is the same in both
            // branches.
            int toNext = KvStore.INSTANCE.getInt("KEY_TO_MAIN_ACTIVITY", 1);
            if (toNext == 1) {
                remoteViews.setViewVisibility(R.id.btn, View.GONE);
                remoteViews.setTextViewText(R.id.desc, "相伴您的每个运动瞬间");
            } else {
                remoteViews.setViewVisibility(R.id.btn, View.VISIBLE);
                remoteViews.setTextViewText(R.id.desc, "相伴您的每个运动瞬间");
            }

            // Tapping the layout opens the splash activity by class name. The request code is a
            // random integer from 1 to 1000.
            Intent intent = new Intent();
            intent.setClassName(this.context.getPackageName(), "com.weldeza.home.health.activity.HomeSplashActivity");
            PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) (Math.random() * 1000 + 1), intent, PendingIntent.  FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.click_lay, pendingIntent);
        }

        /**
         * Reached only on API 26 and later, where the constructor that takes a channel id exists.
         */
        @TargetApi(26)
        private Notification.Builder createBuilder26(Context context, String channelId) {
            return new Notification.Builder(context, channelId);
        }

        /**
         * Used only below O, where no channel id is passed.
         */
        private NotificationCompat.Builder createCompatBuilder(Context context) {
            return new NotificationCompat.Builder(context);
        }

        public NotificationBuilder setAutoCancel(boolean autoCancel) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder26.setAutoCancel(autoCancel);
            } else {
                compatBuilder.setAutoCancel(autoCancel);
            }
            return this;
        }

        public NotificationBuilder setOngoing(boolean ongoing) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder26.setOngoing(ongoing);
            } else {
                compatBuilder.setOngoing(ongoing);
            }
            return this;
        }

        public NotificationBuilder setTicker(CharSequence ticker) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder26.setTicker(ticker);
            } else {
                compatBuilder.setTicker(ticker);
            }
            return this;
        }

        /**
         * From O on the channel must exist before the notification is posted, so it is created
         * here first.
         */
        public StepNotification build() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(channel);
                notification = builder26.build();
            } else {
                notification = compatBuilder.build();
            }
            return new StepNotification(this);
        }

        public NotificationBuilder setContentIntent(PendingIntent dynamicFloatWindowService) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder26.setContentIntent(dynamicFloatWindowService);
            } else {
                compatBuilder.setContentIntent(dynamicFloatWindowService);
            }
            return this;
        }

        /**
         * Applies only below O; from O on the channel's importance takes this role, so the call
         * does nothing there.
         */
        public NotificationBuilder setPriority(int priority) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                compatBuilder.setPriority(priority);
            }
            return this;
        }

        public NotificationBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder26.setOnlyAlertOnce(onlyAlertOnce);
            } else {
                compatBuilder.setOnlyAlertOnce(onlyAlertOnce);
            }
            return this;
        }

        public NotificationBuilder setLargeIcon(Bitmap decodeResource) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder26.setLargeIcon(decodeResource);
            } else {
                compatBuilder.setLargeIcon(decodeResource);
            }
            return this;
        }
    }
}
