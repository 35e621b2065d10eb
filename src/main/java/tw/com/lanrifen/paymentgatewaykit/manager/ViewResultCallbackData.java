/*
 * Holds the data for launching and receiving an external Activity call: a ViewResultType, an int
 * request code and an ActivityResultLauncher for Intents. Instances come only from the nested
 * Builder, since the constructor is private; callers chain the Builder setters in any order and
 * then call build, which copies the three values into a new object. Unset values stay at their
 * defaults: null for the type and launcher, 0 for the request code. The object's own public
 * setters still allow changes after building.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/***
 * 外部Activity呼叫資料
 */
public class ViewResultCallbackData {
    /**
     * Null unless the Builder was given a type, since build passes along whatever the Builder
     * held.
     */
    private ViewResultType viewResultType;

    private int requestCode;

    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Private so outside code must go through Builder; the public setters below still let callers
     * change fields afterwards.
     */
    private ViewResultCallbackData() {
    }

    /**
     * 取得外部呼叫結果
     *
     * @return activityResultLauncher
     */
    public ActivityResultLauncher<Intent> getActivityResultLauncher() {
        return activityResultLauncher;
    }

    /**
     * 取得識別呼叫Activity
     *
     * @return 回傳識別碼
     */
    public int getRequestCode() {
        return requestCode;
    }

    /**
     * 取得外部呼叫型態
     *
     * @return 外部呼叫型態
     * @see ViewResultType
     */
    public ViewResultType getViewResultType() {
        return viewResultType;
    }

    /**
     * 設定外部Activity呼叫結果接收元件
     * @param activityResultLauncher ActivityResultLauncher
     */
    public void setActivityResultLauncher(ActivityResultLauncher<Intent> activityResultLauncher) {
        this.activityResultLauncher = activityResultLauncher;
    }

    /**
     * 設定識別碼
     * @param requestCode 識別碼
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * 設定外部呼叫型態
     * @param viewResultType 外部呼叫型態
     */
    public void setViewResultType(ViewResultType viewResultType) {
        this.viewResultType = viewResultType;
    }

    /**
     * Each setter returns this so calls chain; one Builder can run build many times, each call
     * producing a separate object with the values current at that moment.
     */
    public static class Builder {

        private ViewResultType viewResultType;

        private int requestCode;

        private ActivityResultLauncher<Intent> activityResultLauncher;


        /**
         * 設定外部Activity呼叫結果接收元件
         * @param activityResultLauncher ActivityResultLauncher
         */
        public Builder setActivityResultLauncher(ActivityResultLauncher<Intent> activityResultLauncher) {
            this.activityResultLauncher = activityResultLauncher;
            return this;
        }

        /**
         * 設定識別碼
         * @param requestCode 識別碼
         */
        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * 設定外部呼叫型態
         * @param viewResultType 外部呼叫型態
         */
        public Builder setViewResultType(ViewResultType viewResultType) {
            this.viewResultType = viewResultType;
            return this;
        }

        /**
         * 產生物件
         * @return ViewResultCallbackData
         */
        public ViewResultCallbackData build() {
            // Copies fields through the public setters; the launcher reference is shared with the
            // Builder rather than duplicated.
            ViewResultCallbackData viewResultCallbackData = new ViewResultCallbackData();
            viewResultCallbackData.setViewResultType(this.viewResultType);
            viewResultCallbackData.setRequestCode(this.requestCode);
            viewResultCallbackData.setActivityResultLauncher(this.activityResultLauncher);
            return viewResultCallbackData;
        }
    }
}
