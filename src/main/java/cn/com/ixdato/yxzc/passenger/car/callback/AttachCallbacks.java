/*
 * Declares the callback that receives the list of attachments once they load.
 */
package cn.com.ixdato.yxzc.passenger.car.callback;

import cn.com.ixdato.yxzc.passenger.car.entities.AttachInfo;

import java.util.List;

public interface AttachCallbacks {

    interface AttachListener {
        void onAttachesLoaded(List<AttachInfo> attaches);
    }
}
