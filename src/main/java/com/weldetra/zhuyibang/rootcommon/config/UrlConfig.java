/*
 * Collects server endpoints for development, UAT and production as public static strings: base and
 * web URLs, app and CRM ids, bare service host names, MQTT WebSocket addresses and H5 page links.
 * Most are fixed literals. baseUrl and three page links are assembled from other fields during
 * static initialization, which runs in declaration order.
 */
package com.weldetra.zhuyibang.rootcommon.config;

/**
 * API 地址配置
 */
public class UrlConfig {

    public static String companyCode = "contosotrade";
    public static String companyName = "contoso";
    public static String baseUrl = "https://" + companyCode + ".example/";
    public static String webBaseUrl = "https://contosotrade.example/";
    public static String uatBaseUrl = "https://zyb-uat.fabrikam.example/";
    public static String devBaseUrl = "https://zyb-dev.contosotrade.example/";

    public static String devAppId = "zyb-dev";
    public static String uatAppId = "zyb-uat";

    public static String devCrmId = "crm-dev";
    public static String uatCrmId = "crm-uat";
    public static String projectName = "fengyouhui";
    public static String projectCode = "fyh";
    public static String uatDomain = "fabrikam.example";
    public static String uatWebUrl = "https://zyb-uat.fabrikam.example/";
    public static String prodWebUrl = "https://contosotrade.example/";
    


    /**
     * Bare service names with no scheme or domain; nothing in this class joins them to a base URL.
     */
    public static String ssoServiceHost = "api-com-sso";

    public static String helpServiceHost = "api-app-help";

    public static String orgServiceHost = "api-app-org";

    public static String ossServiceHost = "api-com-oss";

    public static String msgServiceHost = "api-app-msg";

    public static String reportServiceHost = "api-report-hub";

    public static String logServiceHost = "api-com-log";

    public static String cmsTaskServiceHost = "api-cms-task";

    public static String meetServiceHost = "api-meet-hub";
    public static String examStudyServiceHost = "api-exam-study";
    public static String kbServiceHost = "api-kb-hub";
    public static String crmMemberServiceHost = "api-crm-member";
    public static String opsServiceHost = "api-ops-org";
    public static String devMqttUrl = "wss://zyb-dev.contosotrade.example/mqtt";
    public static String prodMqttUrl = "wss://contosotrade.example:443/mqtt";
    public static String uatMqttUrl = "wss://zyb-uat.fabrikam.example/mqtt";

    public static String downloadPageUrl = "https://contosotrade.example/h5-zyb/zyb-download";
    public static String zybPrivacyPolicyUrl = baseUrl + "h5-zyb/zyb-privacy-policy";
    public static String xybPrivacyPolicyUrl = baseUrl + "h5-zyb/xyb-privacy-policy";
    public static String zybSignInUrl = baseUrl + "h5-zyb/zyb-zhudiqiandao";
    public static String appInstallUrl = "https://contosotrade.example/h5-zyb/app-install";
    public static String zybTestAppUrl = "https://contosotrade.example/h5-zyb/zyb-test-app";
    public static String xybTestAppUrl = "https://contosotrade.example/h5-zyb/xyb-test-app";
    public static String xybInstallUrl = "https://contosotrade.example/h5-zyb/xyb-install";
}
