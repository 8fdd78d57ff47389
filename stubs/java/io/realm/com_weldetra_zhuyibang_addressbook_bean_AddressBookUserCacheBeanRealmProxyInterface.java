package io.realm;

/**
 * Stand-in for the proxy interface that Realm's annotation processor generates for AddressBookUserCacheBean
 * (its field accessors); the model class implements it.
 */
public interface com_weldetra_zhuyibang_addressbook_bean_AddressBookUserCacheBeanRealmProxyInterface {
    int realmGet$deptId();

    String realmGet$deptName();

    String realmGet$fullName();

    String realmGet$headImage();

    String realmGet$name();

    String realmGet$phone();

    String realmGet$positionName();

    int realmGet$userId();

    String realmGet$username();

    void realmSet$deptId(int value);

    void realmSet$deptName(String value);

    void realmSet$fullName(String value);

    void realmSet$headImage(String value);

    void realmSet$name(String value);

    void realmSet$phone(String value);

    void realmSet$positionName(String value);

    void realmSet$username(String value);
}
