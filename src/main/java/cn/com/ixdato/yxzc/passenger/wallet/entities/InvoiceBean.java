package cn.com.ixdato.yxzc.passenger.wallet.entities;

import com.cynemex.library.net.BaseResponse;

public class InvoiceBean extends BaseResponse {
}
