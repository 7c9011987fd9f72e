/*
 * Saves user info through a multipart editUserInfo request under code 1001, with an optional image
 * part. upload builds the text parts from the given map and sends them with the file part, passing
 * itself as the target of the outcome. onSucceeded then shows a success toast and tells the
 * listener, while onFailed reacts only to code 1001 by logging and showing a retry prompt.
 */
package cn.com.ixdato.yxzc.passenger.menu.task;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.menu.callback.UploadCallbacks;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;
import com.cynemex.library.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;

public class UploadTask extends ApiRequester{
    /**
     * Starts null and is replaced only inside upload when postFile is true.
     */
    private MultipartBody.Part filePart = null;
    protected UploadCallbacks.SaveListener listener;

    public UploadTask(UploadCallbacks.SaveListener listener){
        this.listener = listener;
    }

    @Override
    public void onFailed(int what) {
        if(what == 1001){
            Logger.d("上传失败");
            ToastUtil.getInstance().show("保存失败，请重试");
        }
    }

    @Override
    public void onSucceeded(int requestCode, Object result) {
        if(requestCode == 1001){
            ToastUtil.getInstance().show("保存成功");
            // The toast is shown before the listener runs, so any screen change the listener makes
            // comes after it.
            listener.onSaved();
        }
    }

    public void upload(String filePath, HashMap<String,String> params,boolean postFile){
        // without postFile the previously built file part (or null) is sent
        if(postFile){
            filePart= ApiClient.createImagePart("faceFile",new File(filePath));
        }

        HashMap<String,RequestBody> maps = ApiClient.createTextParts(params);

        request(1001, ApiClient.getInstance()
        .createService(ApiService.class)
        .editUserInfo(filePart, maps), this);
    }
}
