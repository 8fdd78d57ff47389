package io.realm;

/**
 * Stand-in for the proxy interface that Realm's annotation processor generates for EveryStepsRealmBean
 * (its field accessors); the model class implements it.
 */
public interface com_weldetra_zhuyibang_mineStep_bean_EveryStepsRealmBeanRealmProxyInterface {
    int realmGet$allSteps();

    long realmGet$createStepsTime();

    int realmGet$currentDayFirstSteps();

    int realmGet$currentDaySteps();

    boolean realmGet$isUploadService();

    boolean realmGet$isUploadServicePrd();

    String realmGet$sportDate();

    int realmGet$startSteps();

    long realmGet$upLoadStepsTime();

    long realmGet$updateStepsTime();

    void realmSet$allSteps(int value);

    void realmSet$createStepsTime(long value);

    void realmSet$currentDayFirstSteps(int value);

    void realmSet$currentDaySteps(int value);

    void realmSet$isUploadService(boolean value);

    void realmSet$isUploadServicePrd(boolean value);

    void realmSet$startSteps(int value);

    void realmSet$upLoadStepsTime(long value);

    void realmSet$updateStepsTime(long value);
}
