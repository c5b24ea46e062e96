/*
 * Holds an integer code and error text for a returned error; the no-argument constructor leaves
 * code 0 and text null.
 */
package com.renlara.netbeans;

/**
 * 统一异常消息返回类
 * 
 */
public class MsgBean
{

    
    private int code;
    public int getCode() {
		return code;
	}
	public String getError_msg() {
		return error_msg;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setError_msg(String error_msg) {
		this.error_msg = error_msg;
	}


	private String error_msg;
    

    /**
     * 构造函数
     * 
     * @param errcode 错误码
     * @param description 错误文字描述
     */
    public MsgBean(int errcode, String description)
    {
        this.code = errcode;
        this.error_msg = description;
    }
    public MsgBean(){
    	
    }

    /**
     * Turns null into the empty string and returns any other value unchanged, so callers can use
     * the result without a null check.
     */
    public static String convertNull(String str) {
        String newString;
        if (str == null)
        {
            newString = "";
        }
        else
        {
            newString = str;
        }
        return newString;
    }

}
