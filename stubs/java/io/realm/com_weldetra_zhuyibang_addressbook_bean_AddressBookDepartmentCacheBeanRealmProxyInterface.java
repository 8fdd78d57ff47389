package io.realm;

/**
 * Stand-in for the proxy interface that Realm's annotation processor generates for AddressBookDepartmentCacheBean
 * (its field accessors); the model class implements it.
 */
public interface com_weldetra_zhuyibang_addressbook_bean_AddressBookDepartmentCacheBeanRealmProxyInterface {
    int realmGet$deptLevel();

    String realmGet$deptName();

    String realmGet$deptType();

    String realmGet$fullName();

    int realmGet$id();

    int realmGet$leadId();

    String realmGet$seq();

    String realmGet$sortCode();

    int realmGet$usrCount();

    void realmSet$deptLevel(int value);

    void realmSet$deptName(String value);

    void realmSet$deptType(String value);

    void realmSet$fullName(String value);

    void realmSet$leadId(int value);

    void realmSet$seq(String value);

    void realmSet$sortCode(String value);

    void realmSet$usrCount(int value);
}
