package com.garsavan.pokemondata.service;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.GetCallback;
import com.garsavan.pokemondata.bean.DbConfigDo;

import org.jetbrains.annotations.Nullable;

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
        if (DataIntentService.getDbConfig(this.service) == null || avObject.getInt("exclusive") > DataIntentService.getDbConfig(this.service).getExclusive()) {
            DataIntentService.syncExclusives(this.service);
        }
        // A missing local config counts as older than everything, so on the first run all nine
        // tables sync. The check is strictly greater: for example, local skill 3 and remote 4
        // syncs, while remote 3 skips.
        if (DataIntentService.getDbConfig(this.service) == null || avObject.getInt("pokemon") > DataIntentService.getDbConfig(this.service).getPokemon()) {
            DataIntentService.syncPokemons(this.service);
        }
        if (DataIntentService.getDbConfig(this.service) == null || avObject.getInt("comprehensiveType") > DataIntentService.getDbConfig(this.service).getComprehensiveType()) {
            DataIntentService.syncComprehensiveTypes(this.service);
        }
        if (DataIntentService.getDbConfig(this.service) == null || avObject.getInt("comprehensive") > DataIntentService.getDbConfig(this.service).getComprehensive()) {
            DataIntentService.syncComprehensives(this.service);
        }
        if (DataIntentService.getDbConfig(this.service) == null || avObject.getInt("festivalEnvoy") > DataIntentService.getDbConfig(this.service).getFestivalEnvoy()) {
            this.service.syncFestivalEnvoys();
        }
        if (DataIntentService.getDbConfig(this.service) == null || avObject.getInt("skill") > DataIntentService.getDbConfig(this.service).getSkill()) {
            DataIntentService.syncSkills(this.service);
        }
        if (DataIntentService.getDbConfig(this.service) == null || avObject.getInt("superSkill") > DataIntentService.getDbConfig(this.service).getSuperSkill()) {
            DataIntentService.syncSuperSkills(this.service);
        }
        if (DataIntentService.getDbConfig(this.service) == null || avObject.getInt("characteristic") > DataIntentService.getDbConfig(this.service).getCharacteristic()) {
            DataIntentService.syncCharacteristics(this.service);
        }
        if (DataIntentService.getDbConfig(this.service) == null || avObject.getInt("prop") > DataIntentService.getDbConfig(this.service).getProp()) {
            DataIntentService.syncProps(this.service);
        }
        // The config is created only after every check above, because each check relies on null
        // meaning "sync all".
        if (DataIntentService.getDbConfig(this.service) == null) {
            DataIntentService.setDbConfig(this.service, new DbConfigDo());
        }
        // The remote counters are stored after the sync calls are issued. The next run then skips
        // a table unless its remote counter rises again.
        DbConfigDo dbConfig = DataIntentService.getDbConfig(this.service);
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
