package com.renlara.sdk.account.interfaces;

//绑定账号类型
public enum BindType {
  //直接绑定原账号
  BIND_TYPE_BIND,
  //注册之后绑定
  BIND_TYPE_BIND_REGISTER
}
