/*
 * Builds the full request URLs the client uses for backend calls by joining a base web address, an
 * optional per-service host segment and a fixed endpoint path. Each endpoint pairs a private
 * static path string with a public static no-argument method that concatenates
 * UrlConfig.prodWebUrl, one UrlConfig service host field and that path. The string is rebuilt on
 * every call, so it reflects whatever UrlConfig holds at that moment. A few paths have no leading
 * slash and are appended straight to prodWebUrl with no host segment. A block of get...Url methods
 * near the end only forwards to other URL methods, and all state is static and shared.
 */
package com.weldetra.zhuyibang.rootcommon.config;

/**
 * notes:用于存放接口地址的类
 */
public class ApiUrls {

    /**
     * These sign-in activity paths share the meet service host with the live-stream paths below.
     * signRecordUrl, activityDetailUrl and signRecordHistoryUrl each prepend prodWebUrl and
     * meetServiceHost to one of them.
     */
    private static String signRecordPath = "/app/signin/activity/record/get-sign-record";
    /**
     * This path sits under /adm rather than /app like its neighbours. activityDetailUrl still
     * joins it to meetServiceHost, so it goes to the same service as the app-side sign-in calls.
     */
    private static String activityDetailPath = "/adm/signin/activity/get-activity-detail";
    private static String signRecordHistoryPath = "/app/signin/activity/record/select-sign-record-his";
    /**
     * The live management, view-detail, comment and likes paths in this group are all resolved
     * through meetServiceHost. The methods that do this are livesPageUrl, liveByIdUrl,
     * liveViewDetailSaveUrl, sendLiveCommentUrl, topCommentUrl, rollCommentsUrl, liveExUrl,
     * liveNumUrl and livesLikesUrl.
     */
    private static String livesPagePath = "/app/live/mgmt/get-lives-by-page";
    private static String liveByIdPath = "/app/live/mgmt/get-live-by-id";
    private static String saveLiveViewDetailPath = "/app/live/view/detail/save-live-view-detail";
    private static String sendLiveCommentPath = "/app/live/comment/send-live-comment";
    private static String topCommentPath = "/app/live/comment/get-top-comment";
    /**
     * Public, and read directly instead of through a builder method. It ends with a slash and has
     * no leading one, so whatever is placed after it is joined with no separator added.
     */
    public static String uiExamStudyPrefix = "ui-exam-study/";
    private static String rollCommentsPath = "/app/live/comment/get-roll-comments";
    private static String liveExPath = "/app/live/mgmt/get-live-ex";
    private static String liveNumByStatusPath = "/app/live/mgmt/get-live-num-by-status";
    private static String livesLikesPath = "/app/live/likes";
    /**
     * Both training-work submission paths are joined to examStudyServiceHost, by
     * trainWorkSubmitRecordUrl and trainWorkSubmitSaveUrl. Each path string is sent exactly as
     * written.
     */
    private static String trainWorkSubmitRecordPath = "/zyb/exam-train-work-submit/recod";
    private static String trainWorkSubmitSavePath = "/zyb/exam-train-work-submit/save";
    /**
     * The three user-pace paths go to reportServiceHost through userPaceSaveUrl, userPacePageUrl
     * and userPaceDeptListUrl. workUserListPath and realTimeSelectPath also go to that host.
     */
    private static String userPaceSavePath = "/user-pace/save";
    private static String userPacePagePath = "/user-pace/page";
    private static String userPaceDeptListPath = "/user-pace/get-dept-list";
    /**
     * The /zyb/workbench prefix does not choose the host; the builder method does.
     * carouselGreetUrl and posterListUrl both use ssoServiceHost.
     */
    private static String carouselGreetPath="/zyb/workbench/carousel-greet";
    /**
     * The camelCase /api/taskMain paths are resolved through cmsTaskServiceHost. This is done by
     * taskPageSearchUrl, taskByIdUrl, saveScreenshotsUrl and screenshotsUrl.
     */
    private static String taskPageSearchPath="/api/taskMain/pageBySearch";
    private static String taskByIdPath="/api/taskMain/getById";
    private static String saveScreenshotsPath="/api/taskMain/saveScreenshots";
    private static String screenshotsPath="/api/taskMain/getScreenshots";
    /**
     * Grade-appeal and score-synthesize paths are joined to examStudyServiceHost. Most are also
     * reachable through the forwarding get...Url methods near the end of the class.
     */
    private static String gradeAppealSavePath="/zyb/grade-appeal/save";
    private static String gradeAppealDetailPath="/zyb/grade-appeal/detail";
    private static String gradeAppealFeedbackPath="/zyb/grade-appeal/appeal-feedback";
    private static String gradeAppealBackoutPath="/zyb/grade-appeal/backout";
    private static String scoreSynthesizeDetailPath="/zyb/score-synthesize/detail";
    private static String scoreSynthesizeSignaturePath="/zyb/score-synthesize/commit-confirm-signature";
    /**
     * Every feedback path here, plus qrContentPath and shareUrlPath, is resolved through
     * helpServiceHost. feedbackUpdatePath is used by the differently named updateFeedbackUrl.
     */
    private static String feedbackSubmitPath = "/zyb/appfeedback/feedBack";
    private static String feedbackListPath = "/zyb/appfeedback/feedbackList";
    private static String feedbackModuleListPath="/zyb/app-feedback-module/list";
    private static String qrContentPath="/zyb/appshortchain/get-qr-content";
    private static String feedbackUpdatePath="/zyb/appfeedback/updateAppFeedBack";
    private static String feedbackSavePath="/zyb/appfeedback/save";
    private static String feedbackTraceSavePath="/zyb/appFeedbackTrace/save";
    private static String shareUrlPath="/zyb/app-short-chain-share/share-url";
    /**
     * A method may read a static field declared further down, because the field is read when the
     * method runs, not when it is declared. With prodWebUrl P and meetServiceHost M, this returns
     * P + M + "/adm/signin/activity/get-activity-detail". No separator is inserted between the
     * three parts.
     */
    public static String activityDetailUrl(){return UrlConfig.prodWebUrl +UrlConfig.meetServiceHost+activityDetailPath;}
    /**
     * The user, remark, report-relation, work-status, head-image and department paths all go to
     * orgServiceHost. Their methods run from bookListUrl through deptUserAllUrl.
     */
    private static String bookListPath = "/zyb/usruser/bookList";
    private static String showMorePath = "/zyb/usruser/showMore";
    private static String starUserListPath = "/zyb/usruser/star-user-list";
    private static String userDetailPath = "/zyb/usruser/userDetail";
    private static String updateStartUserPath = "/zyb/usr-user-remark/update-start-user";
    private static String updateDescRemarkPath = "/zyb/usr-user-remark/update-desc-remark";
    private static String reportRelationPath="/zyb/user-head/report-relation";
    private static String updateWorkStatusPath = "/zyb/usruser/update_work_status";
    private static String updateHeadImagePath = "/zyb/usruser/update-head-image";
    /**
     * These device-binding paths are joined to msgServiceHost by saveDeviceUrl and
     * deleteDeviceUrl, not to orgServiceHost like the user paths around them.
     */
    private static String saveDevicePath = "/zyb/device-user-bind-version/save-device";
    private static String deleteDevicePath = "/zyb/device-user-bind-version/delete-device";
    private static String upperDeptListPath = "/zyb/usrdept/upper-dept-list";
    private static String deptUserAllPath = "/zyb/usrdept/dept-user-all";

    /**
     * Chat-room, unread-count, read-marker, common-app and IM-send paths are all resolved through
     * msgServiceHost. Each has a same-named ...Url method.
     */
    private static String chatRoomListPath = "/zyb/msg-chat-room/list";
    private static String chatDetailNewListPath = "/zyb/msg-chat-room-detail/detail/newList";
    private static String chatDetailImListPath = "/zyb/msg-chat-room-detail/detail/imList";
    private static String unReadTotalPath = "/zyb/msg-chat-room/un-read-total";
    /**
     * The path text, including its exact segment spelling, is what reaches the server, so it must
     * match the server route character for character.
     */
    private static String deleteChatRoomPath = "/zyb/msg-chat-room/delete-char-room";
    private static String updateUnReadPath = "/zyb/msg-chat-room/update-un-read";
    private static String createChatRoomPath = "/zyb/msg-chat-room/create-chat-room";
    private static String updateDetailReadIdPath="/zyb/msg-chat-room-detail/update-detail-read-id";
    private static String updateReadCountZeroPath="/zyb/msg-chat-room-detail/update-message-read-count-zero";
    private static String comAppsBySessionPath = "/zyb/msg-chat-room/com-apps-by-session";
    private static String comAppIdPath = "/zyb/comapps/get-com-app-id";
    private static String sendImMsgPath="/zyb/msg-chat-room/send-im-msg";


    /**
     * The login, logout, token, password-reset, verify-code and tenant paths are all joined to
     * ssoServiceHost. sendVerifyCodePath sits under /zyb but uses the same host.
     */
    private static String loginPath = "/usr/login";
    private static String logoutPath = "/usr/login-out";
    private static String verifyTokenPath = "/usr/verifyToken";
    private static String resetPasswordPath="/usr/resetPassword";
    private static String checkResetPasswordPath="/usr/checkEnableResetPassword";
    private static String sendResetPasswordCodePath="/usr/sendResetPasswordCode";
    private static String sendVerifyCodePath="/zyb/usrverifycode/send-verify-code";
    private static String userTenantListPath="/usr/getUserTenantList";
    private static String switchTenantPath="/usr/switchTenant";

    /**
     * All four file paths use ossServiceHost, through uploadFileWebUrl, uploadPartStartUrl,
     * uploadPartEndUrl and privateUrlUrl. Two of them begin with /web and two do not.
     */
    private static String uploadFileWebPath="/web/common-file/upload-file-web";
    private static String uploadPartStartPath="/common-file/upload-file-part-start";
    private static String uploadPartEndPath="/common-file/upload-file-part-end";
    private static String privateUrlPath="/web/common-file/generate-private-url-by-urls";


    /**
     * mobileVersionPath goes to ssoServiceHost, while workUserListPath goes to reportServiceHost.
     */
    private static String mobileVersionPath = "/mobile/get-mobile-version";
    private static String workUserListPath="/work-userList/select-data";
    /**
     * These /zyb/signin paths are resolved through orgServiceHost. The sign-in activity paths at
     * the top of the class use meetServiceHost instead, so the two sign-in families reach
     * different services.
     */
    private static String signinHomePath="/zyb/signin/home";
    private static String signinRecordAddPath="/zyb/signin/record/add";
    private static String signinListDayPath="/zyb/signin/record/listDay";
    private static String signinListCurrDayPath="/zyb/signin/record/listCurrDay";
    private static String signinPersonAddPath="/zyb/signin/person/add";
    private static String signinPersonUpdatePath="/zyb/signin/person/update";
    private static String signinListMonthPath="/zyb/signin/record/listMonth";

    /**
     * lessonPath, studyTimePath and learningConditionPath are joined to examStudyServiceHost. The
     * three api-exam-study paths in this group skip the host field entirely.
     */
    private static String lessonPath = "/lesson/get-lesson";
    /**
     * With no leading slash and no host segment, lessonHistoryBrowseUrl yields prodWebUrl
     * immediately followed by "api-exam-study/lesson_user/his_browse". The class adds no separator
     * of its own. lessonUserUrl and updateLiveLearnTimesUrl work the same way.
     */
    private static String lessonHistoryBrowsePath = "api-exam-study/lesson_user/his_browse";
    private static String lessonUserPath = "api-exam-study/lesson_user";
    private static String studyTimePath="/user/study-time";
    private static String updateLiveLearnTimesPath="api-exam-study/lesson_user/updateLiveLearnTimes";
    private static String learningConditionPath="/user/learning-condition";
    /**
     * The scoring-project paths here and below are all joined to examStudyServiceHost. Several are
     * also exposed through the forwarding get...Url methods.
     */
    private static String assessItemPath="/zyb/scoring-project/assess-item";
    private static String assessUserInfoPath="/zyb/scoring-project/assess-userinfo";
    private static String commitScoreAssessPath="/zyb/scoring-project/commit-score-assess";
    /**
     * qrCodeCheckPath goes to ssoServiceHost, and languagesPath goes to opsServiceHost.
     */
    private static String qrCodeCheckPath="/qrcode/check";
    private static String languagesPath = "/open/languages";
    /**
     * These four scoring-project paths are resolved through examStudyServiceHost too.
     * pushJuryScoreUrl, commitConfirmSignatureUrl, scoreGradeDetailUrl and userScoringDetailUrl
     * are each the target of a forwarding method.
     */
    private static String pushJuryScorePath="/zyb/scoring-project/push-jury-score-to-user";
    private static String commitConfirmSignaturePath="/zyb/scoring-project/commit-confirm-signature";
    private static String scoreGradeDetailPath="/zyb/scoring-project/score-grade-detail";
    private static String userScoringDetailPath="/zyb/scoring-project/user-soring-detail";
    /**
     * The two crm paths are served by crmMemberServiceHost.
     */
    private static String allProductPath = "/crmProduct/getAllProduct";
    private static String newPatientGatherPath = "/crmMemberReport/getNewPatientGather";
    /**
     * posterListPath, mqttCredentialsPath, currentTimePath and bookListAsyncSwitchPath all use
     * ssoServiceHost, even though their first segments differ (/zyb, /sysconfig, /app).
     */
    private static String posterListPath = "/zyb/workbench/poster-list";
    private static String mqttCredentialsPath = "/sysconfig/mqtt-name-and-pass";
    private static String currentTimePath = "/app/currentTime";
    private static String bookListAsyncSwitchPath = "/sysconfig/booklist-asyn-switch";
    /**
     * The paged activity list belongs with the sign-in activity paths and is resolved through
     * meetServiceHost by activitiesPageUrl.
     */
    private static String activitiesPagePath = "/app/signin/activity/select-activities-by-page";
    /**
     * Each of these methods evaluates the concatenation freshly. A change to a UrlConfig field
     * therefore shows up in the next call without any cache to clear.
     */
    public static String rollCommentsUrl(){return UrlConfig.prodWebUrl +UrlConfig.meetServiceHost+rollCommentsPath;}
    public static String learningConditionUrl(){return UrlConfig.prodWebUrl +UrlConfig.examStudyServiceHost+learningConditionPath;}
    public static String liveByIdUrl(){return UrlConfig.prodWebUrl +UrlConfig.meetServiceHost+liveByIdPath;}
    public static String workUserListUrl(){return UrlConfig.prodWebUrl +UrlConfig.reportServiceHost+workUserListPath;}
    public static String liveNumUrl(){return UrlConfig.prodWebUrl +UrlConfig.meetServiceHost+liveNumByStatusPath;}
    public static String carouselGreetUrl(){return UrlConfig.prodWebUrl +UrlConfig.ssoServiceHost+carouselGreetPath;}
    public static String livesPageUrl(){return UrlConfig.prodWebUrl +UrlConfig.meetServiceHost+livesPagePath;}
    /**
     * appLogSavePath is declared further down, which compiles because method bodies may refer to
     * static fields declared later. Suppose a static initializer that runs before the
     * appLogSavePath assignment calls this method. The field would still be null, and string
     * concatenation would embed the text "null" in the URL.
     */
    public static String appLogSaveUrl(){return UrlConfig.prodWebUrl +UrlConfig.logServiceHost+appLogSavePath;}
    public static String liveViewDetailSaveUrl(){return UrlConfig.prodWebUrl +UrlConfig.meetServiceHost+saveLiveViewDetailPath;}
    public static String appLogIosPushUrl(){return UrlConfig.prodWebUrl +UrlConfig.logServiceHost+appLogIosPushPath;}
    public static String sendLiveCommentUrl(){return UrlConfig.prodWebUrl +UrlConfig.meetServiceHost+sendLiveCommentPath;}
    public static String mobileVersionUrl(){return UrlConfig.prodWebUrl +UrlConfig.ssoServiceHost+mobileVersionPath;}
    public static String topCommentUrl(){return UrlConfig.prodWebUrl +UrlConfig.meetServiceHost+topCommentPath;}

    public static String liveExUrl(){return UrlConfig.prodWebUrl +UrlConfig.meetServiceHost+liveExPath;}
    /**
     * Both log paths go to logServiceHost, through appLogSaveUrl and appLogIosPushUrl. Those
     * methods appear above these declarations.
     */
    private static String appLogSavePath = "/zyb/applogs/save";
    private static String appLogIosPushPath = "/zyb/applogs/save-ios-push";

    /**
     * These AI-search paths carry their own service prefix as the first segment and have no
     * leading slash. Their methods join them to prodWebUrl alone, with no host field.
     */
    private static String aiFeedbackAddPath="api-ai-search/feedback/add";
    private static String searchAllPath="api-ai-search/search/all";
    private static String searchHistoriesPath="api-ai-search/search/histories";
    private static String searchSuggestionsPath="api-ai-search/search/suggestions";
    private static String searchStartPath="api-ai-search/search/start";
    private static String textDocumentPath="api-ai-search/document/text-document";

    /**
     * The method name and field name run in opposite order here (updateFeedback versus
     * feedbackUpdate). Searches for one will not find the other.
     */
    public static String updateFeedbackUrl(){return UrlConfig.prodWebUrl +UrlConfig.helpServiceHost+feedbackUpdatePath;}
    /**
     * This is a two-part join. With prodWebUrl P, the result is P + "api-ai-search/feedback/add".
     */
    public static String aiFeedbackAddUrl(){return UrlConfig.prodWebUrl+aiFeedbackAddPath;}

    public static String reportRelationUrl(){return UrlConfig.prodWebUrl +UrlConfig.orgServiceHost+reportRelationPath;}
    public static String activitiesPageUrl(){return UrlConfig.prodWebUrl +UrlConfig.meetServiceHost+activitiesPagePath;}
    public static String userTenantListUrl(){return UrlConfig.prodWebUrl +UrlConfig.ssoServiceHost+userTenantListPath;}
    public static String signRecordUrl(){return UrlConfig.prodWebUrl +UrlConfig.meetServiceHost+signRecordPath;}
    public static String switchTenantUrl(){return UrlConfig.prodWebUrl +UrlConfig.ssoServiceHost+switchTenantPath;}
    public static String signRecordHistoryUrl(){return UrlConfig.prodWebUrl +UrlConfig.meetServiceHost+signRecordHistoryPath;}
    public static String newPatientGatherUrl(){return UrlConfig.prodWebUrl +UrlConfig.crmMemberServiceHost+newPatientGatherPath;}
    public static String livesLikesUrl(){return UrlConfig.prodWebUrl +UrlConfig.meetServiceHost+livesLikesPath;}
    public static String allProductUrl(){return UrlConfig.prodWebUrl +UrlConfig.crmMemberServiceHost+allProductPath;}
    /**
     * Both chat-room methods here use msgServiceHost. They differ only in the path they append.
     */
    public static String deleteChatRoomUrl(){return UrlConfig.prodWebUrl +UrlConfig.msgServiceHost+deleteChatRoomPath;}

    public static String createChatRoomUrl(){return UrlConfig.prodWebUrl +UrlConfig.msgServiceHost+createChatRoomPath;}
    /**
     * Like the other AI-search builders, this returns prodWebUrl followed directly by
     * "api-ai-search/search/all".
     */
    public static String searchAllUrl(){return UrlConfig.prodWebUrl+searchAllPath;}
    public static String loginUrl(){return UrlConfig.prodWebUrl +UrlConfig.ssoServiceHost+loginPath;}
    public static String searchHistoriesUrl(){return UrlConfig.prodWebUrl+searchHistoriesPath;}
    public static String unReadTotalUrl(){return UrlConfig.prodWebUrl +UrlConfig.msgServiceHost+unReadTotalPath;}
    public static String searchSuggestionsUrl(){return UrlConfig.prodWebUrl+searchSuggestionsPath;}
    public static String lessonHistoryBrowseUrl(){return UrlConfig.prodWebUrl+lessonHistoryBrowsePath;}
    public static String searchStartUrl(){return UrlConfig.prodWebUrl+searchStartPath;}
    public static String showMoreUrl(){return UrlConfig.prodWebUrl +UrlConfig.orgServiceHost+showMorePath;}
    public static String textDocumentUrl(){return UrlConfig.prodWebUrl+textDocumentPath;}
    public static String sendVerifyCodeUrl(){return UrlConfig.prodWebUrl +UrlConfig.ssoServiceHost+sendVerifyCodePath;}
    public static String chatRoomListUrl(){return UrlConfig.prodWebUrl +UrlConfig.msgServiceHost+chatRoomListPath;}
    public static String starUserListUrl(){return UrlConfig.prodWebUrl +UrlConfig.orgServiceHost+starUserListPath;}
    public static String comAppsBySessionUrl(){return UrlConfig.prodWebUrl +UrlConfig.msgServiceHost+comAppsBySessionPath;}
    public static String saveDeviceUrl(){return UrlConfig.prodWebUrl +UrlConfig.msgServiceHost+saveDevicePath;}
    public static String comAppIdUrl(){return UrlConfig.prodWebUrl +UrlConfig.msgServiceHost+comAppIdPath;}
    public static String deleteDeviceUrl(){return UrlConfig.prodWebUrl +UrlConfig.msgServiceHost+deleteDevicePath;}
    public static String chatDetailImListUrl(){return UrlConfig.prodWebUrl +UrlConfig.msgServiceHost+chatDetailImListPath;}
    /**
     * The task methods are interleaved with the chat ones but use cmsTaskServiceHost, as their
     * fields do.
     */
    public static String taskByIdUrl(){return UrlConfig.prodWebUrl +UrlConfig.cmsTaskServiceHost+taskByIdPath;}
    public static String chatDetailNewListUrl(){return UrlConfig.prodWebUrl +UrlConfig.msgServiceHost+chatDetailNewListPath;}
    public static String taskPageSearchUrl(){return UrlConfig.prodWebUrl +UrlConfig.cmsTaskServiceHost+taskPageSearchPath;}
    public static String sendImMsgUrl(){return UrlConfig.prodWebUrl +UrlConfig.msgServiceHost+sendImMsgPath;}
    public static String saveScreenshotsUrl(){return UrlConfig.prodWebUrl +UrlConfig.cmsTaskServiceHost+saveScreenshotsPath;}
    public static String mqttCredentialsUrl(){return UrlConfig.prodWebUrl +UrlConfig.ssoServiceHost+mqttCredentialsPath;}
    public static String screenshotsUrl(){return UrlConfig.prodWebUrl +UrlConfig.cmsTaskServiceHost+screenshotsPath;}
    public static String deptUserAllUrl(){return UrlConfig.prodWebUrl +UrlConfig.orgServiceHost+deptUserAllPath;}
    public static String languagesUrl(){return UrlConfig.prodWebUrl +UrlConfig.opsServiceHost+languagesPath;}
    public static String feedbackTraceSaveUrl(){return UrlConfig.prodWebUrl +UrlConfig.helpServiceHost+feedbackTraceSavePath;}
    /**
     * Sign-in record methods go through orgServiceHost, not meetServiceHost.
     */
    public static String signinRecordAddUrl(){return UrlConfig.prodWebUrl +UrlConfig.orgServiceHost+signinRecordAddPath;}
    public static String qrContentUrl(){return UrlConfig.prodWebUrl +UrlConfig.helpServiceHost+qrContentPath;}
    public static String updateUnReadUrl(){return UrlConfig.prodWebUrl +UrlConfig.msgServiceHost+updateUnReadPath;}
    public static String signinListCurrDayUrl(){return UrlConfig.prodWebUrl +UrlConfig.orgServiceHost+signinListCurrDayPath;}
    public static String lessonUrl(){return UrlConfig.prodWebUrl +UrlConfig.examStudyServiceHost+lessonPath;}
    public static String updateDescRemarkUrl(){return UrlConfig.prodWebUrl +UrlConfig.orgServiceHost+updateDescRemarkPath;}
    public static String signinListDayUrl(){return UrlConfig.prodWebUrl +UrlConfig.orgServiceHost+signinListDayPath;}
    public static String resetPasswordUrl(){return UrlConfig.prodWebUrl +UrlConfig.ssoServiceHost+resetPasswordPath;}
    /**
     * The host segment is skipped, so the result is prodWebUrl followed directly by
     * "api-exam-study/lesson_user/updateLiveLearnTimes".
     */
    public static String updateLiveLearnTimesUrl(){return UrlConfig.prodWebUrl +updateLiveLearnTimesPath;}
    public static String signinListMonthUrl(){return UrlConfig.prodWebUrl +UrlConfig.orgServiceHost+signinListMonthPath;}
    public static String gradeAppealBackoutUrl(){return UrlConfig.prodWebUrl +UrlConfig.examStudyServiceHost+gradeAppealBackoutPath;}
    public static String updateStartUserUrl(){return UrlConfig.prodWebUrl +UrlConfig.orgServiceHost+updateStartUserPath;}
    public static String signinHomeUrl(){return UrlConfig.prodWebUrl +UrlConfig.orgServiceHost+signinHomePath;}
    public static String gradeAppealDetailUrl(){return UrlConfig.prodWebUrl +UrlConfig.examStudyServiceHost+gradeAppealDetailPath;}
    public static String updateHeadImageUrl(){return UrlConfig.prodWebUrl +UrlConfig.orgServiceHost+updateHeadImagePath;}
    public static String signinPersonAddUrl(){return UrlConfig.prodWebUrl +UrlConfig.orgServiceHost+signinPersonAddPath;}
    public static String gradeAppealFeedbackUrl(){return UrlConfig.prodWebUrl +UrlConfig.examStudyServiceHost+gradeAppealFeedbackPath;}
    /**
     * Like updateLiveLearnTimesUrl, this appends its path directly to prodWebUrl.
     */
    public static String lessonUserUrl(){return UrlConfig.prodWebUrl +lessonUserPath;}
    public static String signinPersonUpdateUrl(){return UrlConfig.prodWebUrl +UrlConfig.orgServiceHost+signinPersonUpdatePath;}
    public static String gradeAppealSaveUrl(){return UrlConfig.prodWebUrl +UrlConfig.examStudyServiceHost+gradeAppealSavePath;}
    public static String verifyTokenUrl(){return UrlConfig.prodWebUrl +UrlConfig.ssoServiceHost+verifyTokenPath;}
    public static String upperDeptListUrl(){return UrlConfig.prodWebUrl +UrlConfig.orgServiceHost+upperDeptListPath;}
    public static String assessItemUrl(){return UrlConfig.prodWebUrl +UrlConfig.examStudyServiceHost+assessItemPath;}
    public static String userDetailUrl(){return UrlConfig.prodWebUrl +UrlConfig.orgServiceHost+userDetailPath;}
    public static String bookListAsyncSwitchUrl(){return UrlConfig.prodWebUrl +UrlConfig.ssoServiceHost+bookListAsyncSwitchPath;}

    public static String userScoringDetailUrl(){return UrlConfig.prodWebUrl +UrlConfig.examStudyServiceHost+userScoringDetailPath;}

    public static String bookListUrl(){return UrlConfig.prodWebUrl +UrlConfig.orgServiceHost+bookListPath;}
    public static String checkResetPasswordUrl(){return UrlConfig.prodWebUrl +UrlConfig.ssoServiceHost+checkResetPasswordPath;}
    public static String pushJuryScoreUrl(){return UrlConfig.prodWebUrl +UrlConfig.examStudyServiceHost+pushJuryScorePath;}
    /**
     * userAssetsConfPath is declared further down; the same rules about static field order apply
     * as for appLogSaveUrl.
     */
    public static String userAssetsConfUrl(){return UrlConfig.prodWebUrl +UrlConfig.ssoServiceHost+userAssetsConfPath;}
    public static String commitScoreAssessUrl(){return UrlConfig.prodWebUrl +UrlConfig.examStudyServiceHost+commitScoreAssessPath;}
    public static String commitConfirmSignatureUrl(){return UrlConfig.prodWebUrl +UrlConfig.examStudyServiceHost+commitConfirmSignaturePath;}
    public static String userAssetsClassifyUrl(){return UrlConfig.prodWebUrl +UrlConfig.ssoServiceHost+userAssetsClassifyPath;}
    public static String currentTimeUrl(){return UrlConfig.prodWebUrl +UrlConfig.ssoServiceHost+currentTimePath;}
    public static String sendResetPasswordCodeUrl(){return UrlConfig.prodWebUrl +UrlConfig.ssoServiceHost+sendResetPasswordCodePath;}
    /**
     * realTimeSelectPath, declared near the end of the class, is joined to reportServiceHost here.
     */
    public static String realTimeSelectUrl(){return UrlConfig.prodWebUrl +UrlConfig.reportServiceHost+realTimeSelectPath;}
    public static String assessUserInfoUrl(){return UrlConfig.prodWebUrl +UrlConfig.examStudyServiceHost+assessUserInfoPath;}
    public static String scoreSynthesizeSignatureUrl(){return UrlConfig.prodWebUrl +UrlConfig.examStudyServiceHost+scoreSynthesizeSignaturePath;}
    public static String posterListUrl(){return UrlConfig.prodWebUrl +UrlConfig.ssoServiceHost+posterListPath;}
    public static String scoreGradeDetailUrl(){return UrlConfig.prodWebUrl +UrlConfig.examStudyServiceHost+scoreGradeDetailPath;}
    public static String studyTimeUrl(){return UrlConfig.prodWebUrl +UrlConfig.examStudyServiceHost+studyTimePath;}
    public static String feedbackSubmitUrl(){return UrlConfig.prodWebUrl +UrlConfig.helpServiceHost+feedbackSubmitPath;}
    /**
     * Given prodWebUrl P and ossServiceHost O, this returns P + O +
     * "/web/common-file/generate-private-url-by-urls".
     */
    public static String privateUrlUrl(){return UrlConfig.prodWebUrl +UrlConfig.ossServiceHost+privateUrlPath;}

    private static String userAssetsConfPath="/user/verify/getUserAssetsConf";
    private static String userAssetsClassifyPath="/user/verify/usr-assets-classify";

    /**
     * This method is also the target of getSynthesizeScoreUrl just below.
     */
    public static String scoreSynthesizeDetailUrl(){return UrlConfig.prodWebUrl +UrlConfig.examStudyServiceHost+scoreSynthesizeDetailPath;}
    /**
     * Each method in this block returns another URL method's result unchanged, so it follows any
     * change to that target. The names do not match the paths reached: getScoreResultUrl returns
     * the grade-appeal backout URL and getStudentScoreInfoUrl returns the push-jury-score URL.
     * When tracing a request, go by the delegated call.
     */
    public static String getSynthesizeScoreUrl(){return scoreSynthesizeDetailUrl();}
    public static String getPostExamStudentInfoUrl(){return commitConfirmSignatureUrl();}
    public static String getPostExamStudentInfoTypeTwoUrl(){return scoreSynthesizeSignatureUrl();}
    public static String getExamStudentInfoUrl(){return assessUserInfoUrl();}
    public static String getStudentScoreDetailUrl(){return userScoringDetailUrl();}
    public static String getStudentScoreInfoUrl(){return pushJuryScoreUrl();}
    public static String getJudgeScoreDetailUrl(){return scoreGradeDetailUrl();}
    /**
     * getJudgeScoreListUrl resolves to the assess-item path, and getJudgeScoreSubmitUrl to
     * commit-score-assess.
     */
    public static String getJudgeScoreListUrl(){return assessItemUrl();}
    public static String getJudgeScoreSubmitUrl(){return commitScoreAssessUrl();}
    public static String getJudgeScoreAppealDetailUrl(){return gradeAppealDetailUrl();}
    /**
     * getScoreResultUrl and getJudgeScoreResultUrl reach the backout and appeal-feedback
     * grade-appeal paths. getScoreAppealSubmitUrl reaches the save path.
     */
    public static String getScoreResultUrl(){return gradeAppealBackoutUrl();}
    public static String getJudgeScoreResultUrl(){return gradeAppealFeedbackUrl();}
    public static String getScoreAppealSubmitUrl(){return gradeAppealSaveUrl();}
    public static String feedbackListUrl(){return UrlConfig.prodWebUrl +UrlConfig.helpServiceHost+feedbackListPath;}
    /**
     * The qr-code check goes to ssoServiceHost, whereas qrContentUrl goes to helpServiceHost.
     */
    public static String qrCodeCheckUrl(){return UrlConfig.prodWebUrl +UrlConfig.ssoServiceHost+qrCodeCheckPath;}
    public static String trainWorkSubmitRecordUrl(){return UrlConfig.prodWebUrl +UrlConfig.examStudyServiceHost+trainWorkSubmitRecordPath;}
    public static String feedbackModuleListUrl(){return UrlConfig.prodWebUrl +UrlConfig.helpServiceHost+feedbackModuleListPath;}
    public static String shareUrlUrl(){return UrlConfig.prodWebUrl +UrlConfig.helpServiceHost+shareUrlPath;}
    /**
     * The asset path is inlined rather than kept in a field and has no host segment or leading
     * slash. The result is prodWebUrl followed directly by "oss/assets/i18n/en.js".
     */
    public static String i18nUrl(){return UrlConfig.prodWebUrl+"oss/assets/i18n/en.js";}

    public static String trainWorkSubmitSaveUrl(){return UrlConfig.prodWebUrl +UrlConfig.examStudyServiceHost+trainWorkSubmitSavePath;}
    public static String feedbackSaveUrl(){return UrlConfig.prodWebUrl +UrlConfig.helpServiceHost+feedbackSavePath;}

    /**
     * knowledgePath is declared further down. The knowledge, category, detail and favorite URLs
     * all use kbServiceHost.
     */
    public static String knowledgeUrl(){return UrlConfig.prodWebUrl +UrlConfig.kbServiceHost+knowledgePath;}
    public static String updateDetailReadIdUrl(){return UrlConfig.prodWebUrl +UrlConfig.msgServiceHost+updateDetailReadIdPath;}
    public static String updateWorkStatusUrl(){return UrlConfig.prodWebUrl +UrlConfig.orgServiceHost+updateWorkStatusPath;}

    public static String updateReadCountZeroUrl(){return UrlConfig.prodWebUrl +UrlConfig.msgServiceHost+updateReadCountZeroPath;}

    /**
     * The detail path extends this one with "/detail-by-id". The two resolve to different URLs on
     * the same kbServiceHost.
     */
    private static String knowledgePath = "/api/kb-knowledge";

    private static String knowledgeCategoryPath = "/api/kb-cate";

    public static String knowledgeCategoryUrl(){return UrlConfig.prodWebUrl +UrlConfig.kbServiceHost+knowledgeCategoryPath;}

    public static String knowledgeDetailUrl(){return UrlConfig.prodWebUrl +UrlConfig.kbServiceHost+knowledgeDetailPath;}
    private static String knowledgeDetailPath = "/api/kb-knowledge/detail-by-id";

    public static String uploadFileWebUrl(){return UrlConfig.prodWebUrl +UrlConfig.ossServiceHost+uploadFileWebPath;}

    /**
     * favoritePath and favoriteListPath hold the same text, so favoriteUrl and favoriteListUrl
     * return identical strings for the same UrlConfig state.
     */
    public static String favoriteUrl(){return UrlConfig.prodWebUrl +UrlConfig.kbServiceHost+favoritePath;}

    /**
     * uploadPartStartUrl and uploadPartEndUrl both go to ossServiceHost and differ only in their
     * final path segment.
     */
    public static String uploadPartStartUrl(){return UrlConfig.prodWebUrl +UrlConfig.ossServiceHost+uploadPartStartPath;}

    private static String favoritePath = "/api/kb-usr-favorite";

    private static String favoriteListPath = "/api/kb-usr-favorite";
    /**
     * Used by realTimeSelectUrl with reportServiceHost.
     */
    private static String realTimeSelectPath="/yyb-ssdepreal-time/select";
    private static String favoriteBatchDeletePath = "/api/kb-usr-favorite/batchDelete";

    /**
     * The batch-delete path adds "/batchDelete" under the favorite path, so it is the one kb
     * favorite URL that differs from the other two.
     */
    public static String favoriteBatchDeleteUrl(){return UrlConfig.prodWebUrl +UrlConfig.kbServiceHost+favoriteBatchDeletePath;}

    public static String uploadPartEndUrl(){return UrlConfig.prodWebUrl +UrlConfig.ossServiceHost+uploadPartEndPath;}

    public static String favoriteListUrl(){return UrlConfig.prodWebUrl +UrlConfig.kbServiceHost+favoriteListPath;}

    /**
     * The user-pace methods resolve through reportServiceHost, matching workUserListUrl and
     * realTimeSelectUrl.
     */
    public static String userPaceDeptListUrl(){return UrlConfig.prodWebUrl +UrlConfig.reportServiceHost+userPaceDeptListPath;}

    /**
     * logoutUrl sits apart from loginUrl but uses the same ssoServiceHost.
     */
    public static String logoutUrl(){return UrlConfig.prodWebUrl +UrlConfig.ssoServiceHost+logoutPath;}
    public static String userPacePageUrl(){return UrlConfig.prodWebUrl +UrlConfig.reportServiceHost+userPacePagePath;}

    /**
     * signActivityRecordAddPath is declared on the next line and read only when this runs. It
     * joins the other /app/signin/activity paths on meetServiceHost.
     */
    public static String signActivityRecordAddUrl(){return UrlConfig.prodWebUrl +UrlConfig.meetServiceHost+signActivityRecordAddPath;}
    private static String signActivityRecordAddPath = "/app/signin/activity/record/add-record";

    /**
     * With prodWebUrl P and reportServiceHost R, this returns P + R + "/user-pace/save".
     */
    public static String userPaceSaveUrl(){return UrlConfig.prodWebUrl +UrlConfig.reportServiceHost+userPaceSavePath;}
}
