/*
 * Stores one day's step figures as a Realm database object keyed by sportDate. Each public getter
 * and setter passes through a matching realmGet$ or realmSet$ method rather than touching the
 * field itself. On a managed object, Realm's proxy subclass overrides those methods, so reads and
 * writes go to the stored row. On a plain unmanaged instance they fall back to the Java fields
 * below. The constructor links a proxy instance to its database context before any accessor is
 * used.
 */
package com.weldetra.zhuyibang.mineStep.bean;

import io.realm.com_weldetra_zhuyibang_mineStep_bean_EveryStepsRealmBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Implementing the proxy interface gives every persisted field a realmGet$/realmSet$ pair, and the
 * public accessors below depend on that pair existing.
 */
public class EveryStepsRealmBean extends RealmObject implements com_weldetra_zhuyibang_mineStep_bean_EveryStepsRealmBeanRealmProxyInterface {

    private int allSteps;
    private long createStepsTime;
    private int currentDayFirstSteps;
    private int currentDaySteps;
    private boolean isUploadService;
    /**
     * This flag and the one above are separate, each with its own is/set accessors, and setting
     * one never changes the other.
     */
    private boolean isUploadServicePrd;

    //当天日期
    @PrimaryKey
    private String sportDate;
    private int startSteps;
    private long upLoadStepsTime;
    private long updateStepsTime;

    public EveryStepsRealmBean() {
        // Only proxy instances need the context injected; a plain new EveryStepsRealmBean() skips
        // this and keeps its values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Reads through realmGet$allSteps rather than the field, so that on a managed object the value
     * comes from the database.
     */
    public int getAllSteps() {
        return realmGet$allSteps();
    }

    public long getCreateStepsTime() {
        return realmGet$createStepsTime();
    }

    public int getCurrentDayFirstSteps() {
        return realmGet$currentDayFirstSteps();
    }

    public int getCurrentDaySteps() {
        return realmGet$currentDaySteps();
    }

    public String getSportDate() {
        return realmGet$sportDate();
    }

    public int getStartSteps() {
        return realmGet$startSteps();
    }

    public long getUpLoadStepsTime() {
        return realmGet$upLoadStepsTime();
    }

    public long getUpdateStepsTime() {
        return realmGet$updateStepsTime();
    }

    /**
     * The setter for this flag drops the "is": setUploadService writes the same value this method
     * reads.
     */
    public boolean isUploadService() {
        return realmGet$isUploadService();
    }

    public boolean isUploadServicePrd() {
        return realmGet$isUploadServicePrd();
    }

    public void setAllSteps(int allSteps) {
        realmSet$allSteps(allSteps);
    }

    public void setCreateStepsTime(long createStepsTime) {
        realmSet$createStepsTime(createStepsTime);
    }

    public void setCurrentDayFirstSteps(int currentDayFirstSteps) {
        realmSet$currentDayFirstSteps(currentDayFirstSteps);
    }

    public void setCurrentDaySteps(int currentDaySteps) {
        realmSet$currentDaySteps(currentDaySteps);
    }

    /**
     * Because sportDate is the primary key, at most one stored row exists per value; this setter
     * does no checking of its own.
     */
    public void setSportDate(String sportDate) {
        realmSet$sportDate(sportDate);
    }

    public void setStartSteps(int startSteps) {
        realmSet$startSteps(startSteps);
    }

    public void setUpLoadStepsTime(long upLoadStepsTime) {
        realmSet$upLoadStepsTime(upLoadStepsTime);
    }

    public void setUpdateStepsTime(long updateStepsTime) {
        realmSet$updateStepsTime(updateStepsTime);
    }

    public void setUploadService(boolean uploadService) {
        realmSet$isUploadService(uploadService);
    }

    public void setUploadServicePrd(boolean uploadServicePrd) {
        realmSet$isUploadServicePrd(uploadServicePrd);
    }

    /**
     * The field-backed bodies from here on are what run when an object is not managed; keep each
     * pair in step with its field's name and type.
     */
    @Override
    public int realmGet$allSteps() {
        return allSteps;
    }

    @Override
    public long realmGet$createStepsTime() {
        return createStepsTime;
    }

    @Override
    public int realmGet$currentDayFirstSteps() {
        return currentDayFirstSteps;
    }

    @Override
    public int realmGet$currentDaySteps() {
        return currentDaySteps;
    }

    @Override
    public boolean realmGet$isUploadService() {
        return isUploadService;
    }

    @Override
    public boolean realmGet$isUploadServicePrd() {
        return isUploadServicePrd;
    }

    @Override
    public String realmGet$sportDate() {
        return sportDate;
    }

    @Override
    public int realmGet$startSteps() {
        return startSteps;
    }

    @Override
    public long realmGet$upLoadStepsTime() {
        return upLoadStepsTime;
    }

    @Override
    public long realmGet$updateStepsTime() {
        return updateStepsTime;
    }

    @Override
    public void realmSet$allSteps(int allSteps) {
        this.allSteps = allSteps;
    }

    @Override
    public void realmSet$createStepsTime(long createStepsTime) {
        this.createStepsTime = createStepsTime;
    }

    @Override
    public void realmSet$currentDayFirstSteps(int currentDayFirstSteps) {
        this.currentDayFirstSteps = currentDayFirstSteps;
    }

    @Override
    public void realmSet$currentDaySteps(int currentDaySteps) {
        this.currentDaySteps = currentDaySteps;
    }

    @Override
    public void realmSet$isUploadService(boolean isUploadService) {
        this.isUploadService = isUploadService;
    }

    @Override
    public void realmSet$isUploadServicePrd(boolean isUploadServicePrd) {
        this.isUploadServicePrd = isUploadServicePrd;
    }

    public void realmSet$sportDate(String sportDate) {
        this.sportDate = sportDate;
    }

    @Override
    public void realmSet$startSteps(int startSteps) {
        this.startSteps = startSteps;
    }

    @Override
    public void realmSet$upLoadStepsTime(long upLoadStepsTime) {
        this.upLoadStepsTime = upLoadStepsTime;
    }

    @Override
    public void realmSet$updateStepsTime(long updateStepsTime) {
        this.updateStepsTime = updateStepsTime;
    }
}
