/*
 * Holds a set of String values, one per private field, each with a public getter that returns the
 * field and a public setter that replaces it, and no other logic. The fields fall into groups by
 * name prefix (app_msg_, app_addressBook, app_work_hub, app_me_, app_login_) plus a few unprefixed
 * ones such as recordNo, name, logo and workbench. No method reads one field to derive another, so
 * values can be set in any order, and a getter on a field that was never set returns null. No
 * equals, hashCode or toString is declared, so instances compare by identity and print in the
 * default Object format.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

/**
 * No constructor is declared, so Java supplies a public no-argument one; a new instance therefore
 * starts with every field null, and values arrive only through the setters.
 */
public class AppLanguageBean {

    /**
     * The app_msg_ group: six independent String slots with no default text, so each stays null
     * until its own setter is called.
     */
    private String app_msg_work_status;
    private String app_msg_online;
    private String app_msg_leave;
    private String app_msg_busy;
    private String app_msg_onbusiness;
    private String app_msg_message;
    /**
     * The base app_addressBook field and its two suffixed variants below are separate slots;
     * setting the base value leaves app_addressBook_organization and app_addressBook_star_contact
     * unchanged.
     */
    private String app_addressBook;
    private String app_addressBook_organization;
    private String app_addressBook_star_contact;
    /**
     * The app_work_hub group is the largest in the class; the base field and each suffixed field
     * are stored separately, with no fallback from a suffixed field to the base one when it is
     * null.
     */
    private String app_work_hub;
    private String app_work_hub_start_corner;
    private String app_work_hub_proj_bd;
    /**
     * The three greeting fields sit side by side and nothing in this class chooses between them;
     * whichever one a caller reads is returned exactly as it was set.
     */
    private String app_work_hub_good_afternoon;
    private String app_work_hub_good_morning;
    private String app_work_hub_good_night;
    private String app_work_hub_todo;
    private String app_work_hub_current_season;
    private String app_work_hub_sale_data;
    private String app_work_hub_hr_career;
    private String app_work_hub_cooperate_work;
    private String app_work_hub_cms;
    private String app_work_hub_manage;
    private String app_work_hub_hr;
    private String app_work_hub_kb;
    private String app_work_hub_crm;
    private String app_work_hub_italent;
    /**
     * The month, quarter and today fields in this group are plain Strings, not numbers or dates,
     * so the class does no counting, parsing or formatting with them.
     */
    private String app_work_hub_this_month;
    private String app_work_hub_crm_meeting;
    private String app_work_hub_crm_member;
    private String app_work_hub_all_pure_sales;
    private String app_work_hub_all_disease;
    private String app_work_hub_live_meeting;
    private String app_work_hub_report;
    private String app_work_hub_help;
    private String app_work_hub_my_data;
    private String app_work_hub_study_tools;
    private String app_work_hub_month_minutes;
    private String app_work_hub_quarter_minutes;
    private String app_work_hub_month_credit;
    private String app_work_hub_quarter_credit;
    private String app_work_hub_study_data;
    private String app_work_hub_study_park;
    private String app_work_hub_task;
    private String app_work_hub_today_pure_sales;
    private String app_work_hub_today_new_disease;
    private String app_work_hub_today_minutes;
    private String app_work_hub_today_credit;
    private String app_work_hub_location;
    private String app_work_hub_test;
    private String app_work_hub_my_meeting;
    /**
     * The app_me_ group starts here, but five more app_me_ fields are declared further down, and
     * app_me_cancle is declared after all the methods; a maintainer looking for every app_me_
     * value has to check all three places.
     */
    private String app_me_language_change;
    private String app_me_notification_set;
    private String app_me_notification_close;
    private String app_me_notification_opened;
    private String app_me_update;
    private String app_me_my;
    private String app_me_find_new_version;
    private String app_me_clear_cache_successful;
    private String app_me_the_day_steps;
    private String app_me_advice;
    private String app_me_confirm_logout;
    private String app_me_cache_clear;
    private String app_me_the_version_is_newest;
    private String app_me_newest_version;
    private String app_me_share_app_install;
    private String app_me_exclusive_code;
    private String app_me_logout;
    private String app_me_report_relationship;
    private String app_me_confirm_clear_cache;
    private String app_me_pc_login;
    /**
     * The app_login_ group; like the other groups, every entry is a String passed through
     * unchanged, with no trimming, length check or check for emptiness.
     */
    private String app_login_input_account;
    private String app_login_verification_code;
    private String app_login_agree;
    private String app_login_password;
    private String app_login_get_code;
    private String app_login_private;
    private String app_login_account;
    private String app_login_failure_resend;
    private String app_login_prompt;
    private String app_login_failure;
    private String app_login_login;
    private String app_login_type_other;
    private String app_login_type_password;
    private String app_login_type_verification;
    private String app_login_type_email;
    private String app_login_send_code_email;
    private String app_login_send_code_phone;
    private String app_login_send_code_reset;
    private String app_login_send_code_tips;
    /**
     * These five app_me_ fields are declared apart from the main app_me_ group, and their
     * accessors are the last pairs in the class; they use a parameter named value instead of the
     * field name.
     */
    private String app_me_chinese;
    private String app_me_english;
    private String app_me_new_version_check;
    private String app_me_not_update;
    private String app_me_new_version_alert;
    /**
     * The unprefixed fields use camelCase instead of the underscore style of the app_ fields, so
     * their accessors are getRecordNo, getQrCodeDownload and so on, with no underscore.
     */
    private String recordNo;
    private String qrCodeDownload;
    private String name;
    /**
     * The field starts with a lowercase o followed by a capital A, while its accessors are spelled
     * getOALogo and setOALogo; the field and the accessors have to be renamed together to keep
     * them matched.
     */
    private String oALogo;
    private String logo;

    /**
     * systemLogo and workbench are declared after a blank line but behave the same as the fields
     * above: private, initially null, with a plain getter and setter.
     */
    private String systemLogo;
    private String workbench;

    /**
     * Returns the stored reference as it is, or null if the setter was never called; because Java
     * Strings are immutable, a caller cannot change the bean's value through the returned object.
     */
    public String getApp_msg_work_status() {
        return app_msg_work_status;
    }

    /**
     * The parameter has the same name as the field and hides it, so the this. qualifier is what
     * makes the assignment reach the field; without it the parameter would be assigned to itself
     * and the field would stay null.
     */
    public void setApp_msg_work_status(String app_msg_work_status) {
        // Any earlier value is overwritten without comparison, and null or an empty string is
        // stored as readily as any other value.
        this.app_msg_work_status = app_msg_work_status;
    }

    public String getApp_msg_online() {
        return app_msg_online;
    }

    public void setApp_msg_online(String app_msg_online) {
        this.app_msg_online = app_msg_online;
    }

    public String getApp_msg_leave() {
        return app_msg_leave;
    }

    public void setApp_msg_leave(String app_msg_leave) {
        this.app_msg_leave = app_msg_leave;
    }

    public String getApp_msg_busy() {
        return app_msg_busy;
    }

    public void setApp_msg_busy(String app_msg_busy) {
        this.app_msg_busy = app_msg_busy;
    }

    public String getApp_msg_onbusiness() {
        return app_msg_onbusiness;
    }

    public void setApp_msg_onbusiness(String app_msg_onbusiness) {
        this.app_msg_onbusiness = app_msg_onbusiness;
    }

    public String getApp_msg_message() {
        return app_msg_message;
    }

    public void setApp_msg_message(String app_msg_message) {
        this.app_msg_message = app_msg_message;
    }

    public String getApp_addressBook() {
        return app_addressBook;
    }

    public void setApp_addressBook(String app_addressBook) {
        this.app_addressBook = app_addressBook;
    }

    public String getApp_addressBook_organization() {
        return app_addressBook_organization;
    }

    public void setApp_addressBook_organization(String app_addressBook_organization) {
        this.app_addressBook_organization = app_addressBook_organization;
    }

    public String getApp_addressBook_star_contact() {
        return app_addressBook_star_contact;
    }

    public void setApp_addressBook_star_contact(String app_addressBook_star_contact) {
        this.app_addressBook_star_contact = app_addressBook_star_contact;
    }

    /**
     * Returns only the base app_work_hub value; the many app_work_hub_ getters that follow read
     * their own fields and never fall back to this one.
     */
    public String getApp_work_hub() {
        return app_work_hub;
    }

    /**
     * Setting the base work hub value has no effect on the suffixed work hub fields; each of those
     * has its own setter, which must be called separately.
     */
    public void setApp_work_hub(String app_work_hub) {
        this.app_work_hub = app_work_hub;
    }

    public String getApp_work_hub_start_corner() {
        return app_work_hub_start_corner;
    }

    public void setApp_work_hub_start_corner(String app_work_hub_start_corner) {
        this.app_work_hub_start_corner = app_work_hub_start_corner;
    }

    public String getApp_work_hub_proj_bd() {
        return app_work_hub_proj_bd;
    }

    public void setApp_work_hub_proj_bd(String app_work_hub_proj_bd) {
        this.app_work_hub_proj_bd = app_work_hub_proj_bd;
    }

    public String getApp_work_hub_good_afternoon() {
        return app_work_hub_good_afternoon;
    }

    public void setApp_work_hub_good_afternoon(String app_work_hub_good_afternoon) {
        this.app_work_hub_good_afternoon = app_work_hub_good_afternoon;
    }

    public String getApp_work_hub_good_morning() {
        return app_work_hub_good_morning;
    }

    public void setApp_work_hub_good_morning(String app_work_hub_good_morning) {
        this.app_work_hub_good_morning = app_work_hub_good_morning;
    }

    public String getApp_work_hub_good_night() {
        return app_work_hub_good_night;
    }

    public void setApp_work_hub_good_night(String app_work_hub_good_night) {
        this.app_work_hub_good_night = app_work_hub_good_night;
    }

    public String getApp_work_hub_todo() {
        return app_work_hub_todo;
    }

    public void setApp_work_hub_todo(String app_work_hub_todo) {
        this.app_work_hub_todo = app_work_hub_todo;
    }

    public String getApp_work_hub_current_season() {
        return app_work_hub_current_season;
    }

    public void setApp_work_hub_current_season(String app_work_hub_current_season) {
        this.app_work_hub_current_season = app_work_hub_current_season;
    }

    public String getApp_work_hub_sale_data() {
        return app_work_hub_sale_data;
    }

    public void setApp_work_hub_sale_data(String app_work_hub_sale_data) {
        this.app_work_hub_sale_data = app_work_hub_sale_data;
    }

    public String getApp_work_hub_hr_career() {
        return app_work_hub_hr_career;
    }

    public void setApp_work_hub_hr_career(String app_work_hub_hr_career) {
        this.app_work_hub_hr_career = app_work_hub_hr_career;
    }

    public String getApp_work_hub_cooperate_work() {
        return app_work_hub_cooperate_work;
    }

    public void setApp_work_hub_cooperate_work(String app_work_hub_cooperate_work) {
        this.app_work_hub_cooperate_work = app_work_hub_cooperate_work;
    }

    public String getApp_work_hub_cms() {
        return app_work_hub_cms;
    }

    public void setApp_work_hub_cms(String app_work_hub_cms) {
        this.app_work_hub_cms = app_work_hub_cms;
    }

    public String getApp_work_hub_manage() {
        return app_work_hub_manage;
    }

    public void setApp_work_hub_manage(String app_work_hub_manage) {
        this.app_work_hub_manage = app_work_hub_manage;
    }

    public String getApp_work_hub_hr() {
        return app_work_hub_hr;
    }

    public void setApp_work_hub_hr(String app_work_hub_hr) {
        this.app_work_hub_hr = app_work_hub_hr;
    }

    public String getApp_work_hub_kb() {
        return app_work_hub_kb;
    }

    public void setApp_work_hub_kb(String app_work_hub_kb) {
        this.app_work_hub_kb = app_work_hub_kb;
    }

    public String getApp_work_hub_crm() {
        return app_work_hub_crm;
    }

    public void setApp_work_hub_crm(String app_work_hub_crm) {
        this.app_work_hub_crm = app_work_hub_crm;
    }

    public String getApp_work_hub_italent() {
        return app_work_hub_italent;
    }

    public void setApp_work_hub_italent(String app_work_hub_italent) {
        this.app_work_hub_italent = app_work_hub_italent;
    }

    public String getApp_work_hub_this_month() {
        return app_work_hub_this_month;
    }

    public void setApp_work_hub_this_month(String app_work_hub_this_month) {
        this.app_work_hub_this_month = app_work_hub_this_month;
    }

    public String getApp_work_hub_crm_meeting() {
        return app_work_hub_crm_meeting;
    }

    public void setApp_work_hub_crm_meeting(String app_work_hub_crm_meeting) {
        this.app_work_hub_crm_meeting = app_work_hub_crm_meeting;
    }

    public String getApp_work_hub_crm_member() {
        return app_work_hub_crm_member;
    }

    public void setApp_work_hub_crm_member(String app_work_hub_crm_member) {
        this.app_work_hub_crm_member = app_work_hub_crm_member;
    }

    /**
     * All four sales and disease accessors around here pass their Strings through unchanged, so
     * whatever text or number format the caller supplies is exactly what it gets back.
     */
    public String getApp_work_hub_all_pure_sales() {
        return app_work_hub_all_pure_sales;
    }

    public void setApp_work_hub_all_pure_sales(String app_work_hub_all_pure_sales) {
        this.app_work_hub_all_pure_sales = app_work_hub_all_pure_sales;
    }

    public String getApp_work_hub_all_disease() {
        return app_work_hub_all_disease;
    }

    public void setApp_work_hub_all_disease(String app_work_hub_all_disease) {
        this.app_work_hub_all_disease = app_work_hub_all_disease;
    }

    public String getApp_work_hub_live_meeting() {
        return app_work_hub_live_meeting;
    }

    public void setApp_work_hub_live_meeting(String app_work_hub_live_meeting) {
        this.app_work_hub_live_meeting = app_work_hub_live_meeting;
    }

    public String getApp_work_hub_report() {
        return app_work_hub_report;
    }

    public void setApp_work_hub_report(String app_work_hub_report) {
        this.app_work_hub_report = app_work_hub_report;
    }

    public String getApp_work_hub_help() {
        return app_work_hub_help;
    }

    public void setApp_work_hub_help(String app_work_hub_help) {
        this.app_work_hub_help = app_work_hub_help;
    }

    public String getApp_work_hub_my_data() {
        return app_work_hub_my_data;
    }

    public void setApp_work_hub_my_data(String app_work_hub_my_data) {
        this.app_work_hub_my_data = app_work_hub_my_data;
    }

    public String getApp_work_hub_study_tools() {
        return app_work_hub_study_tools;
    }

    public void setApp_work_hub_study_tools(String app_work_hub_study_tools) {
        this.app_work_hub_study_tools = app_work_hub_study_tools;
    }

    public String getApp_work_hub_month_minutes() {
        return app_work_hub_month_minutes;
    }

    public void setApp_work_hub_month_minutes(String app_work_hub_month_minutes) {
        this.app_work_hub_month_minutes = app_work_hub_month_minutes;
    }

    public String getApp_work_hub_quarter_minutes() {
        return app_work_hub_quarter_minutes;
    }

    public void setApp_work_hub_quarter_minutes(String app_work_hub_quarter_minutes) {
        this.app_work_hub_quarter_minutes = app_work_hub_quarter_minutes;
    }

    public String getApp_work_hub_month_credit() {
        return app_work_hub_month_credit;
    }

    public void setApp_work_hub_month_credit(String app_work_hub_month_credit) {
        this.app_work_hub_month_credit = app_work_hub_month_credit;
    }

    public String getApp_work_hub_quarter_credit() {
        return app_work_hub_quarter_credit;
    }

    public void setApp_work_hub_quarter_credit(String app_work_hub_quarter_credit) {
        this.app_work_hub_quarter_credit = app_work_hub_quarter_credit;
    }

    public String getApp_work_hub_study_data() {
        return app_work_hub_study_data;
    }

    public void setApp_work_hub_study_data(String app_work_hub_study_data) {
        this.app_work_hub_study_data = app_work_hub_study_data;
    }

    public String getApp_work_hub_study_park() {
        return app_work_hub_study_park;
    }

    public void setApp_work_hub_study_park(String app_work_hub_study_park) {
        this.app_work_hub_study_park = app_work_hub_study_park;
    }

    public String getApp_work_hub_task() {
        return app_work_hub_task;
    }

    public void setApp_work_hub_task(String app_work_hub_task) {
        this.app_work_hub_task = app_work_hub_task;
    }

    public String getApp_work_hub_today_pure_sales() {
        return app_work_hub_today_pure_sales;
    }

    public void setApp_work_hub_today_pure_sales(String app_work_hub_today_pure_sales) {
        this.app_work_hub_today_pure_sales = app_work_hub_today_pure_sales;
    }

    public String getApp_work_hub_today_new_disease() {
        return app_work_hub_today_new_disease;
    }

    public void setApp_work_hub_today_new_disease(String app_work_hub_today_new_disease) {
        this.app_work_hub_today_new_disease = app_work_hub_today_new_disease;
    }

    public String getApp_work_hub_today_minutes() {
        return app_work_hub_today_minutes;
    }

    public void setApp_work_hub_today_minutes(String app_work_hub_today_minutes) {
        this.app_work_hub_today_minutes = app_work_hub_today_minutes;
    }

    public String getApp_work_hub_today_credit() {
        return app_work_hub_today_credit;
    }

    public void setApp_work_hub_today_credit(String app_work_hub_today_credit) {
        this.app_work_hub_today_credit = app_work_hub_today_credit;
    }

    public String getApp_work_hub_location() {
        return app_work_hub_location;
    }

    public void setApp_work_hub_location(String app_work_hub_location) {
        this.app_work_hub_location = app_work_hub_location;
    }

    public String getApp_work_hub_test() {
        return app_work_hub_test;
    }

    public void setApp_work_hub_test(String app_work_hub_test) {
        this.app_work_hub_test = app_work_hub_test;
    }

    public String getApp_work_hub_my_meeting() {
        return app_work_hub_my_meeting;
    }

    public void setApp_work_hub_my_meeting(String app_work_hub_my_meeting) {
        this.app_work_hub_my_meeting = app_work_hub_my_meeting;
    }

    /**
     * Like every getter in the class, it returns the field directly and computes nothing; an unset
     * entry comes back as null instead of an empty string.
     */
    public String getApp_me_language_change() {
        return app_me_language_change;
    }

    /**
     * Uses the same this.field = parameter form as the other setters above the value-parameter
     * group; the qualifier is needed for the same reason, because the parameter hides the field.
     */
    public void setApp_me_language_change(String app_me_language_change) {
        this.app_me_language_change = app_me_language_change;
    }

    public String getApp_me_notification_set() {
        return app_me_notification_set;
    }

    public void setApp_me_notification_set(String app_me_notification_set) {
        this.app_me_notification_set = app_me_notification_set;
    }

    public String getApp_me_notification_close() {
        return app_me_notification_close;
    }

    public void setApp_me_notification_close(String app_me_notification_close) {
        this.app_me_notification_close = app_me_notification_close;
    }

    public String getApp_me_notification_opened() {
        return app_me_notification_opened;
    }

    public void setApp_me_notification_opened(String app_me_notification_opened) {
        this.app_me_notification_opened = app_me_notification_opened;
    }

    public String getApp_me_update() {
        return app_me_update;
    }

    public void setApp_me_update(String app_me_update) {
        this.app_me_update = app_me_update;
    }

    public String getApp_me_my() {
        return app_me_my;
    }

    public void setApp_me_my(String app_me_my) {
        this.app_me_my = app_me_my;
    }

    public String getApp_me_find_new_version() {
        return app_me_find_new_version;
    }

    public void setApp_me_find_new_version(String app_me_find_new_version) {
        this.app_me_find_new_version = app_me_find_new_version;
    }

    public String getApp_me_clear_cache_successful() {
        return app_me_clear_cache_successful;
    }

    public void setApp_me_clear_cache_successful(String app_me_clear_cache_successful) {
        this.app_me_clear_cache_successful = app_me_clear_cache_successful;
    }

    public String getApp_me_the_day_steps() {
        return app_me_the_day_steps;
    }

    public void setApp_me_the_day_steps(String app_me_the_day_steps) {
        this.app_me_the_day_steps = app_me_the_day_steps;
    }

    public String getApp_me_advice() {
        return app_me_advice;
    }

    public void setApp_me_advice(String app_me_advice) {
        this.app_me_advice = app_me_advice;
    }

    public String getApp_me_confirm_logout() {
        return app_me_confirm_logout;
    }

    public void setApp_me_confirm_logout(String app_me_confirm_logout) {
        this.app_me_confirm_logout = app_me_confirm_logout;
    }

    public String getApp_me_cache_clear() {
        return app_me_cache_clear;
    }

    public void setApp_me_cache_clear(String app_me_cache_clear) {
        this.app_me_cache_clear = app_me_cache_clear;
    }

    public String getApp_me_the_version_is_newest() {
        return app_me_the_version_is_newest;
    }

    public void setApp_me_the_version_is_newest(String app_me_the_version_is_newest) {
        this.app_me_the_version_is_newest = app_me_the_version_is_newest;
    }

    public String getApp_me_newest_version() {
        return app_me_newest_version;
    }

    public void setApp_me_newest_version(String app_me_newest_version) {
        this.app_me_newest_version = app_me_newest_version;
    }

    public String getApp_me_share_app_install() {
        return app_me_share_app_install;
    }

    public void setApp_me_share_app_install(String app_me_share_app_install) {
        this.app_me_share_app_install = app_me_share_app_install;
    }

    public String getApp_me_exclusive_code() {
        return app_me_exclusive_code;
    }

    public void setApp_me_exclusive_code(String app_me_exclusive_code) {
        this.app_me_exclusive_code = app_me_exclusive_code;
    }

    public String getApp_me_logout() {
        return app_me_logout;
    }

    public void setApp_me_logout(String app_me_logout) {
        this.app_me_logout = app_me_logout;
    }

    public String getApp_me_report_relationship() {
        return app_me_report_relationship;
    }

    public void setApp_me_report_relationship(String app_me_report_relationship) {
        this.app_me_report_relationship = app_me_report_relationship;
    }

    public String getApp_me_confirm_clear_cache() {
        return app_me_confirm_clear_cache;
    }

    public void setApp_me_confirm_clear_cache(String app_me_confirm_clear_cache) {
        this.app_me_confirm_clear_cache = app_me_confirm_clear_cache;
    }

    public String getApp_me_pc_login() {
        return app_me_pc_login;
    }

    public void setApp_me_pc_login(String app_me_pc_login) {
        this.app_me_pc_login = app_me_pc_login;
    }

    /**
     * The login getters follow the same pattern; nothing here supplies default text, so a caller
     * that needs non-null text must handle null itself.
     */
    public String getApp_login_input_account() {
        return app_login_input_account;
    }

    public void setApp_login_input_account(String app_login_input_account) {
        this.app_login_input_account = app_login_input_account;
    }

    public String getApp_login_verification_code() {
        return app_login_verification_code;
    }

    public void setApp_login_verification_code(String app_login_verification_code) {
        this.app_login_verification_code = app_login_verification_code;
    }

    public String getApp_login_agree() {
        return app_login_agree;
    }

    public void setApp_login_agree(String app_login_agree) {
        this.app_login_agree = app_login_agree;
    }

    public String getApp_login_password() {
        return app_login_password;
    }

    public void setApp_login_password(String app_login_password) {
        this.app_login_password = app_login_password;
    }

    public String getApp_login_get_code() {
        return app_login_get_code;
    }

    public void setApp_login_get_code(String app_login_get_code) {
        this.app_login_get_code = app_login_get_code;
    }

    public String getApp_login_private() {
        return app_login_private;
    }

    public void setApp_login_private(String app_login_private) {
        this.app_login_private = app_login_private;
    }

    public String getApp_login_account() {
        return app_login_account;
    }

    public void setApp_login_account(String app_login_account) {
        this.app_login_account = app_login_account;
    }

    public String getApp_login_failure_resend() {
        return app_login_failure_resend;
    }

    public void setApp_login_failure_resend(String app_login_failure_resend) {
        this.app_login_failure_resend = app_login_failure_resend;
    }

    public String getApp_login_prompt() {
        return app_login_prompt;
    }

    public void setApp_login_prompt(String app_login_prompt) {
        this.app_login_prompt = app_login_prompt;
    }

    public String getApp_login_failure() {
        return app_login_failure;
    }

    public void setApp_login_failure(String app_login_failure) {
        this.app_login_failure = app_login_failure;
    }

    public String getApp_login_login() {
        return app_login_login;
    }

    public void setApp_login_login(String app_login_login) {
        this.app_login_login = app_login_login;
    }

    public String getApp_login_type_other() {
        return app_login_type_other;
    }

    public void setApp_login_type_other(String app_login_type_other) {
        this.app_login_type_other = app_login_type_other;
    }

    public String getApp_login_type_password() {
        return app_login_type_password;
    }

    public void setApp_login_type_password(String app_login_type_password) {
        this.app_login_type_password = app_login_type_password;
    }

    public String getApp_login_type_verification() {
        return app_login_type_verification;
    }

    public void setApp_login_type_verification(String app_login_type_verification) {
        this.app_login_type_verification = app_login_type_verification;
    }

    public String getApp_login_type_email() {
        return app_login_type_email;
    }

    public void setApp_login_type_email(String app_login_type_email) {
        this.app_login_type_email = app_login_type_email;
    }

    public String getApp_login_send_code_email() {
        return app_login_send_code_email;
    }

    public void setApp_login_send_code_email(String app_login_send_code_email) {
        this.app_login_send_code_email = app_login_send_code_email;
    }

    public String getApp_login_send_code_phone() {
        return app_login_send_code_phone;
    }

    public void setApp_login_send_code_phone(String app_login_send_code_phone) {
        this.app_login_send_code_phone = app_login_send_code_phone;
    }

    public String getApp_login_send_code_reset() {
        return app_login_send_code_reset;
    }

    public void setApp_login_send_code_reset(String app_login_send_code_reset) {
        this.app_login_send_code_reset = app_login_send_code_reset;
    }

    /**
     * The last app_login_ accessor pair; after it come the unprefixed camelCase fields and then
     * the five app_me_ pairs declared apart from the rest.
     */
    public String getApp_login_send_code_tips() {
        return app_login_send_code_tips;
    }

    public void setApp_login_send_code_tips(String app_login_send_code_tips) {
        this.app_login_send_code_tips = app_login_send_code_tips;
    }

    /**
     * recordNo is returned as stored; the class does not check its format or require it to be
     * present.
     */
    public String getRecordNo() {
        return recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public String getQrCodeDownload() {
        return qrCodeDownload;
    }

    public void setQrCodeDownload(String qrCodeDownload) {
        this.qrCodeDownload = qrCodeDownload;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads the oALogo field; with the O and A both capitalized in the accessor names, a rename of
     * the field must be matched here and in setOALogo below.
     */
    public String getOALogo() {
        return oALogo;
    }

    /**
     * Overwrites oALogo with the argument, null included; as with the other setters, the this.
     * qualifier is needed because the parameter hides the field.
     */
    public void setOALogo(String oALogo) {
        this.oALogo = oALogo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSystemLogo() {
        return systemLogo;
    }

    public void setSystemLogo(String systemLogo) {
        this.systemLogo = systemLogo;
    }

    /**
     * The last of the camelCase getters; it returns workbench as stored, or null when unset.
     */
    public String getWorkbench() {
        return workbench;
    }

    public void setWorkbench(String workbench) {
        this.workbench = workbench;
    }

    /**
     * From here on, each getter returns a field declared in the separate app_me_ block near the
     * end of the field list.
     */
    public String getApp_me_chinese() {
        return app_me_chinese;
    }

    /**
     * The parameter is named value, so it does not hide the field and no this. qualifier is
     * needed; if it were renamed to app_me_chinese, the assignment would need this. or the field
     * would never change.
     */
    public void setApp_me_chinese(String value) {
        app_me_chinese = value;
    }

    public String getApp_me_english() {
        return app_me_english;
    }

    /**
     * Same value-parameter form as setApp_me_chinese; the new string replaces the old one with no
     * check on null or empty input.
     */
    public void setApp_me_english(String value) {
        app_me_english = value;
    }

    public String getApp_me_new_version_check() {
        return app_me_new_version_check;
    }

    /**
     * Like the other value setters, the assignment goes straight to the field, so a later call
     * simply replaces an earlier one, and the last call wins.
     */
    public void setApp_me_new_version_check(String value) {
        app_me_new_version_check = value;
    }

    public String getApp_me_not_update() {
        return app_me_not_update;
    }

    public void setApp_me_not_update(String value) {
        app_me_not_update = value;
    }

    public String getApp_me_new_version_alert() {
        return app_me_new_version_alert;
    }

    /**
     * Stores the argument as it is; nothing links this field to app_me_new_version_check or
     * app_me_find_new_version, so each one has to be set separately.
     */
    public void setApp_me_new_version_alert(String value) {
        app_me_new_version_alert = value;
    }

    /**
     * Declared after every method and after the other fields; Java allows methods anywhere in the
     * class to use it, and like the others it starts null.
     */
    private String app_me_cancle;

    /**
     * Returns app_me_cancle, which is null until setApp_me_cancle is called.
     */
    public String getApp_me_cancle() {
        return app_me_cancle;
    }

    /**
     * The last setter in the class; it uses the value-parameter form, so no this. is needed, and
     * it accepts null, which the getter above then returns.
     */
    public void setApp_me_cancle(String value) {
        app_me_cancle = value;
    }
}
