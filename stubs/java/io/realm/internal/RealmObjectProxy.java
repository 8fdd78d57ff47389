package io.realm.internal;

/**
 * Stand-in for Realm: the interface of the proxy subclasses that Realm's build plugin
 * generates. No proxies are generated here, so no stored object implements it.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
