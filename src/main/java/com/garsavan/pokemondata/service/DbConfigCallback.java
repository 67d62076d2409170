package com.garsavan.pokemondata.service;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.GetCallback;
import com.garsavan.pokemondata.bean.DbConfigDo;

import org.jetbrains.annotations.Nullable;
import org.litepal.LitePal;

/**
 * Compares the remote per-table version counters with the locally stored config. It starts a sync
 * for each table that changed, then stores the remote counters.
 */
public final class DbConfigCallback extends GetCallback<AVObject> {
    final DataIntentService service;

    DbConfigCallback(DataIntentService dataIntentService) {
        this.service = dataIntentService;
    }

    /**
     * Called by a table sync that failed: the counters stored with it would skip that table from
     * now on, so they are dropped and every table syncs again on the next start.
     */
    static void forgetCounters() {
        LitePal.deleteAll(DbConfigDo.class);
    }

    /**
     * An error is only printed. Processing continues whenever an object arrived.
     */
    @Override
    public void done(@Nullable AVObject avObject, @Nullable AVException e) {
        if (e != null) {
            e.printStackTrace();
        }
        if (avObject == null) {
            return;
        }
        // Re-sync each table whose remote version is newer than the local one
        if (this.service.getConfig() == null || avObject.getInt("exclusive") > this.service.getConfig().getExclusive()) {
            this.service.syncExclusivesRemote();
        }
        // A missing local config counts as older than everything, so on the first run all nine
        // tables sync. The check is strictly greater: for example, local skill 3 and remote 4
        // syncs, while remote 3 skips.
        if (this.service.getConfig() == null || avObject.getInt("pokemon") > this.service.getConfig().getPokemon()) {
            this.service.syncPokemonsRemote();
        }
        if (this.service.getConfig() == null || avObject.getInt("comprehensiveType") > this.service.getConfig().getComprehensiveType()) {
            this.service.syncComprehensiveTypesRemote();
        }
        if (this.service.getConfig() == null || avObject.getInt("comprehensive") > this.service.getConfig().getComprehensive()) {
            this.service.syncComprehensivesRemote();
        }
        if (this.service.getConfig() == null || avObject.getInt("festivalEnvoy") > this.service.getConfig().getFestivalEnvoy()) {
            this.service.syncFestivalEnvoys();
        }
        if (this.service.getConfig() == null || avObject.getInt("skill") > this.service.getConfig().getSkill()) {
            this.service.syncSkillsRemote();
        }
        if (this.service.getConfig() == null || avObject.getInt("superSkill") > this.service.getConfig().getSuperSkill()) {
            this.service.syncSuperSkillsRemote();
        }
        if (this.service.getConfig() == null || avObject.getInt("characteristic") > this.service.getConfig().getCharacteristic()) {
            this.service.syncCharacteristicsRemote();
        }
        if (this.service.getConfig() == null || avObject.getInt("prop") > this.service.getConfig().getProp()) {
            this.service.syncPropsRemote();
        }
        // The config is created only after every check above, because each check relies on null
        // meaning "sync all".
        if (this.service.getConfig() == null) {
            this.service.setConfig(new DbConfigDo());
        }
        // The remote counters are stored after the sync calls are issued. The next run then skips
        // a table unless its remote counter rises again, or a sync failed and dropped them.
        DbConfigDo dbConfig = this.service.getConfig();
        if (dbConfig != null) {
            dbConfig.setCharacteristic(avObject.getInt("characteristic"));
            dbConfig.setComprehensive(avObject.getInt("comprehensive"));
            dbConfig.setComprehensiveType(avObject.getInt("comprehensiveType"));
            dbConfig.setExclusive(avObject.getInt("exclusive"));
            dbConfig.setFestivalEnvoy(avObject.getInt("festivalEnvoy"));
            dbConfig.setPokemon(avObject.getInt("pokemon"));
            dbConfig.setSkill(avObject.getInt("skill"));
            dbConfig.setSuperSkill(avObject.getInt("superSkill"));
            dbConfig.setProp(avObject.getInt("prop"));
            // A positive id means the config row already exists, so it is updated in place.
            // Otherwise it is inserted.
            if (dbConfig.getId() > 0) {
                dbConfig.update(dbConfig.getId());
            } else {
                dbConfig.save();
            }
        }
    }
}
