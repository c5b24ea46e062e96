/*
 * A plain holder whose fields start as null, except netParamsBean and noticeBeanList, which start
 * as empty objects, so callers can read those two without a null check unless a setter replaced
 * them with null.
 */
package com.renlara.manager;

import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.PayResultBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.netbeans.InitConfigBean;
import com.renlara.netbeans.NoticeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求结果: what a request hands to its ParseResultCallBack, and (the one SDKFunctionHelper keeps)
 * the session state: user, token, request parameters, init config and the current role.
 */
public class Response {
    private UserInfo userInfo;
    /**
     * Created eagerly, so getNetParamsBean returns a usable bean before any request has filled it.
     */
    private NetParamsBean netParamsBean = new NetParamsBean();
    private String token;
    private InitConfigBean initConfigBean;
    private GameRoleBean gameRoleBean;
    /**
     * The getter returns this live list rather than a copy, so a caller that adds or clears
     * entries changes the stored notices.
     */
    private List<NoticeBean> noticeBeanList = new ArrayList<>();
    private PayResultBean payResultBean;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public NetParamsBean getNetParamsBean() {
        return netParamsBean;
    }

    public void setNetParamsBean(NetParamsBean netParamsBean) {
        this.netParamsBean = netParamsBean;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public InitConfigBean getInitConfigBean() {
        return initConfigBean;
    }

    public void setInitConfigBean(InitConfigBean initConfigBean) {
        this.initConfigBean = initConfigBean;
    }

    public GameRoleBean getGameRoleBean() {
        return gameRoleBean;
    }

    public void setGameRoleBean(GameRoleBean gameRoleBean) {
        this.gameRoleBean = gameRoleBean;
    }

    public List<NoticeBean> getNoticeBeanList() {
        return noticeBeanList;
    }

    public void setNoticeBeanList(List<NoticeBean> noticeBeanList) {
        // Stores the given list reference as it is, so later changes the caller makes to that list
        // show here too.
        this.noticeBeanList = noticeBeanList;
    }

    public PayResultBean getPayResultBean() {
        return payResultBean;
    }

    public void setPayResultBean(PayResultBean payResultBean) {
        this.payResultBean = payResultBean;
    }
}
