/*
 * Submits a coin amount for the current user through TaskCompleteModel, which is built with the
 * given listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.garrilix.walk.home.model.TaskCompleteModel;

public class HomeDataLoader {

    private TaskCompleteModel dataModel;

    public HomeDataLoader(Context context, GoldListener listener){
        dataModel = new TaskCompleteModel(listener);
    }

    public void submitRecord(String coin) {
        String userId = UserManager.getInstance().getUserId();
        // Nothing is sent when the user id is null or empty.
        if (dataModel != null && !TextUtils.isEmpty(userId)){
            dataModel.requestTask(userId, coin);
        }
    }
}
