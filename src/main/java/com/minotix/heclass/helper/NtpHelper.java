/*
 * Returns the current time in seconds by asking a fixed list of NTP hosts in order, with a
 * two-second timeout each, and taking the first answer.
 */
package com.minotix.heclass.helper;

import com.minotix.heclass.module.SntpClient;

public class NtpHelper {
    private static final int TIME_OUT = 2000;
    private static String ntpServers[]={"ntp1.aliyun.com",
            "ntp2.aliyun.com",
            "ntp3.aliyun.com",
            "ntp4.aliyun.com",
            "ntp5.aliyun.com",
            "ntp6.aliyun.com",
            "ntp7.aliyun.com"};

    public static long getNtpTime(){
        long nowTime = 0;
        try {
            SntpClient client = new SntpClient();
            for(String ntpServer:ntpServers){
                if (client.requestTime(ntpServer, TIME_OUT)){
                    nowTime = client.getNtpTime()/1000;
                    LogHelper.Debug("NtpTime online...");
                    break;
                }
            }
        } catch (Exception e) {
            LogHelper.Debug("NtpTime Exception :"+e.getMessage());
        }
        // Zero means no host answered or an exception ended the loop early; in that case the
        // device clock supplies the value.
        if(nowTime==0){
            nowTime = System.currentTimeMillis()/1000;
            LogHelper.Debug("NtpTime offline (Error)...");
        }
        return nowTime;
    }
}
