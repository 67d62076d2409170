/*
 * Fills the local LitePal tables with game data and keeps them current. On each intent,
 * onHandleIntent may first wipe the cached tables once. It then either loads every table from
 * bundled raw JSON files parsed by Gson, or only requests the config object from the cloud
 * backend. The sync methods build per-table queries that ask the backend for rows newer than the
 * newest local updatedAt and pass the results to callback objects. A full load is bracketed by two
 * "loading" broadcasts carrying 1 and -1.
 */
package com.garsavan.pokemondata.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.util.Log
import com.avos.avoscloud.AVObject
import com.avos.avoscloud.AVQuery
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.CharacteristicJsonDo
import com.garsavan.pokemondata.bean.ComprehensiveJsonDo
import com.garsavan.pokemondata.bean.DbCharacteristicDo
import com.garsavan.pokemondata.bean.DbComprehensiveDo
import com.garsavan.pokemondata.bean.DbComprehensiveTypeDo
import com.garsavan.pokemondata.bean.DbConfigDo
import com.garsavan.pokemondata.bean.DbExclusive
import com.garsavan.pokemondata.bean.DbFestivalEnvoyDo
import com.garsavan.pokemondata.bean.DbPokemon
import com.garsavan.pokemondata.bean.DbPropDo
import com.garsavan.pokemondata.bean.DbSkillDo
import com.garsavan.pokemondata.bean.DbSuperSkillDo
import com.garsavan.pokemondata.bean.ExclusiveJsonDo
import com.garsavan.pokemondata.bean.FestivalEnvoyJsonDo
import com.garsavan.pokemondata.bean.PokemonJsonDo
import com.garsavan.pokemondata.bean.PropJsonDo
import com.garsavan.pokemondata.bean.SkillJsonDo
import com.garsavan.pokemondata.bean.SuperSkillJsonDo
import org.litepal.LitePal
import java.io.BufferedInputStream
import java.lang.reflect.Type

class DataIntentService : IntentService("DataIntentService") {

    /**
     * Local config row, set from the first DbConfigDo in onHandleIntent and cleared to null when
     * the one-time wipe deletes it.
     */
    var config: DbConfigDo? = null

    /**
     * Reads a whole raw resource as text and parses it with Gson into the given type. The result
     * is returned unchecked as T, so the type argument must match type.
     */
    private fun <T> loadRawJson(resId: Int, type: Type): T {
        val stream = resources.openRawResource(resId)
        // Wraps the stream only if it is not already buffered; reader() decodes it as UTF-8.
        val reader = (stream as? BufferedInputStream ?: BufferedInputStream(stream))
                .reader()
        // use closes the reader and the stream beneath it, even when parsing throws.
        return reader.use { Gson().fromJson(it.readText(), type) }
    }

    private fun loadAllData() {
        // Start marker for listeners: extra 1 is sent before any table is touched, and -1 after
        // the loaders finish.
        sendBroadcast(Intent().apply {
            action = "loading"
            putExtra("loading", 1)
        })
        LitePal.deleteAll(DbComprehensiveTypeDo::class.java)
        Log.d("DataIntentService", "从raw读取数据")
        // Must run before loadPokemons, because loadExclusives also deletes all DbPokemon rows. In
        // the reverse order, the freshly saved pokemons would be wiped.
        loadExclusives()
        loadPokemons()
        loadComprehensives()
        loadFestivalEnvoys()
        loadSuperSkills()
        loadCharacteristics()
        loadSkills()
        loadProps()
        // The query runs in the background, so the -1 broadcast below can go out before the config
        // result arrives.
        fetchConfig()
        sendBroadcast(Intent().apply {
            action = "loading"
            putExtra("loading", -1)
        })
    }

    private fun fetchConfig() {
        // Requests one config object by its fixed object id. The call returns at once and hands
        // this service to the callback that receives the result.
        AVQuery<AVObject>("config").getInBackground("5ca2bfe0a91c93007245e8a0", DbConfigCallback(this))
    }

    private fun loadCharacteristics() {
        // The anonymous TypeToken subclass keeps the generic List element type, which Gson needs
        // and which erasure would otherwise drop.
        val type = object : TypeToken<List<CharacteristicJsonDo>>() {}.type
        // There is no deleteAll here, so rows already in the table stay and the parsed ones are
        // saved beside them; the same holds for props, skills and super skills.
        loadRawJson<List<CharacteristicJsonDo>>(R.raw.characteristic_output, type).forEach { cjd ->
            DbCharacteristicDo(cjd).save()
        }
    }

    private fun loadComprehensives() {
        LitePal.deleteAll(DbComprehensiveDo::class.java)
        val type = object : TypeToken<List<ComprehensiveJsonDo>>() {}.type
        loadRawJson<List<ComprehensiveJsonDo>>(R.raw.comprehensive_output, type).forEach { cjd ->
            DbComprehensiveDo().apply {
                content = cjd.content
                createdAt = cjd.createdAt
                httpUrl = cjd.httpUrl
                imageUrl = cjd.imageUrl
                name = cjd.name
                objectId = cjd.objectId
                this.type = cjd.type
                updatedAt = cjd.updatedAt
                // A null cType leaves the type id null.
                setcTypeId(cjd.cType?.objectId)
            }.also { it.save() }
        }
    }

    private fun loadExclusives() {
        LitePal.deleteAll(DbExclusive::class.java)
        LitePal.deleteAll(DbPokemon::class.java)
        val type = object : TypeToken<List<ExclusiveJsonDo>>() {}.type
        loadRawJson<List<ExclusiveJsonDo>>(R.raw.exclusive_output, type).forEach { ejd ->
            DbExclusive(ejd.createdAt, ejd.effect, ejd.hp, ejd.invalid, ejd.name, ejd.objectId, ejd.pa, ejd.pd, ejd.pokemonName, ejd.sa, ejd.sd, ejd.speed, ejd.updatedAt)
                    .also { it.save() }
        }
    }

    private fun loadFestivalEnvoys() {
        LitePal.deleteAll(DbFestivalEnvoyDo::class.java)
        val type = object : TypeToken<List<FestivalEnvoyJsonDo>>() {}.type
        loadRawJson<List<FestivalEnvoyJsonDo>>(R.raw.festival_envoy_output, type).forEach { fejd ->
            DbFestivalEnvoyDo(fejd.question, fejd.updatedAt, fejd.answer, fejd.objectId, fejd.createdAt)
                    .also { it.save() }
        }
    }

    private fun loadPokemons() {
        val type = object : TypeToken<List<PokemonJsonDo>>() {}.type
        // exclusive?.objectId links each pokemon to its exclusive by id, or stores null when it
        // has none.
        loadRawJson<List<PokemonJsonDo>>(R.raw.pokemon_output, type).forEach { pjd: PokemonJsonDo ->
            DbPokemon(pjd.createdAt, pjd.exclusive?.objectId, pjd.hp, pjd.objectId, pjd.pa, pjd.pd, pjd.pokemonName, pjd.sa, pjd.sd, pjd.skin, pjd.speed, pjd.updatedAt)
                    .apply {
                        property = pjd.property
                        specialTraining = pjd.specialTraining
                        // A discount of 0.0 is stored as 10.0; any other value, such as 8.5, is
                        // kept as is.
                        discount = if (pjd.discount == 0.0) 10.0 else pjd.discount
                    }.also { it.save() }
        }
        // Logged once, after every pokemon row is saved.
        Log.d("DataIntentService", "读取数据完毕")
    }

    private fun loadProps() {
        val type = object : TypeToken<List<PropJsonDo>>() {}.type
        loadRawJson<List<PropJsonDo>>(R.raw.prop_output, type).forEach { pjd ->
            DbPropDo(pjd).save()
        }
    }

    private fun loadSkills() {
        val type = object : TypeToken<List<SkillJsonDo>>() {}.type
        loadRawJson<List<SkillJsonDo>>(R.raw.skill_output, type).forEach { sjd ->
            DbSkillDo(sjd).save()
        }
    }

    private fun loadSuperSkills() {
        val type = object : TypeToken<List<SuperSkillJsonDo>>() {}.type
        loadRawJson<List<SuperSkillJsonDo>>(R.raw.super_skill_output, type).forEach { ssjd: SuperSkillJsonDo ->
            DbSuperSkillDo(ssjd).save()
        }
    }

    /**
     * The query of one table's sync: rows come oldest first, up to the server's largest page of
     * 1000, so rows past that page are newer than all fetched ones and come with a later sync.
     */
    private fun syncQuery(className: String) =
        AVQuery<AVObject>(className).orderByAscending("updatedAt").limit(1000)

    /**
     * Finds the newest local row. With an empty table no filter is added, and up to the first 1000
     * rows come back. Otherwise only rows strictly newer match: if the local newest updatedAt is
     * t, a row at t plus one second is fetched but another row also stamped t is not. The other
     * sync methods follow this same pattern for their own tables.
     */
    fun syncCharacteristicsRemote() {
        val dcd = LitePal.order("updatedAt desc").findFirst(DbCharacteristicDo::class.java)
        val characteristicQuery = syncQuery("characteristic")
        if (dcd != null) {
            characteristicQuery.whereGreaterThan("updatedAt", dcd.updatedAt)
        }
        characteristicQuery.findInBackground(CharacteristicCallback())
    }

    fun syncComprehensivesRemote() {
        val dcd = LitePal.order("updatedAt desc").findFirst(DbComprehensiveDo::class.java)
        val comprehensiveQuery = syncQuery("comprehensive")
        if (dcd != null) {
            comprehensiveQuery.whereGreaterThan("updatedAt", dcd.updatedAt)
        }
        comprehensiveQuery.findInBackground(ComprehensiveCallback())
    }

    /**
     * DbComprehensiveTypeDo is not in the one-time wipe; loadAllData clears it instead. After a
     * fresh load this table is therefore empty, and this query has no filter.
     */
    fun syncComprehensiveTypesRemote() {
        val dctd = LitePal.order("updatedAt desc").findFirst(DbComprehensiveTypeDo::class.java)
        val query = syncQuery("comprehensiveType")
        if (dctd != null) {
            query.whereGreaterThan("updatedAt", dctd.updatedAt)
        }
        query.findInBackground(ComprehensiveTypeCallback())
    }

    fun syncExclusivesRemote() {
        val exclusive = LitePal.order("updatedAt desc").findFirst(DbExclusive::class.java)
        val exclusiveQuery = syncQuery("exclusive")
        if (exclusive != null) {
            exclusiveQuery.whereGreaterThan("updatedAt", exclusive.updatedAt)
        }
        exclusiveQuery.findInBackground(ExclusiveCallback())
    }

    fun syncPokemonsRemote() {
        val pokemon = LitePal.order("updatedAt desc").findFirst(DbPokemon::class.java)
        val pokemonQuery = syncQuery("pokemon")
        if (pokemon != null) {
            pokemonQuery.whereGreaterThan("updatedAt", pokemon.updatedAt)
        }
        pokemonQuery.findInBackground(PokemonCallback())
    }

    fun syncPropsRemote() {
        val dpd: DbPropDo? = LitePal.order("updatedAt desc").findFirst(DbPropDo::class.java)
        val propQuery = syncQuery("prop")
        if (dpd != null) {
            propQuery.whereGreaterThan("updatedAt", dpd.updatedAt)
        }
        propQuery.findInBackground(PropCallback())
    }

    fun syncSkillsRemote() {
        val dsd = LitePal.order("updatedAt desc").findFirst(DbSkillDo::class.java)
        val skillQuery = syncQuery("skill")
        if (dsd != null) {
            skillQuery.whereGreaterThan("updatedAt", dsd.updatedAt)
        }
        skillQuery.findInBackground(SkillCallback())
    }

    fun syncSuperSkillsRemote() {
        val dssd = LitePal.order("updatedAt desc").findFirst(DbSuperSkillDo::class.java)
        val query = syncQuery("superSkill")
        if (dssd != null) {
            query.whereGreaterThan("updatedAt", dssd.updatedAt)
        }
        // Each sync returns at once; the results arrive later in the callback.
        query.findInBackground(SuperSkillSyncCallback())
    }

    fun syncFestivalEnvoys() {
        val dfed = LitePal.order("updatedAt desc").findFirst(DbFestivalEnvoyDo::class.java)
        val query = syncQuery("festivalEnvoy")
        if (dfed != null) {
            query.whereGreaterThan("updatedAt", dfed.updatedAt)
        }
        query.findInBackground(FestivalEnvoyCallback())
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time, so the blocking LitePal and
     * raw-file work here stays off the main thread.
     */
    override fun onHandleIntent(intent: Intent?) {
        Log.d("DataIntentService", "启动数据服务")
        val sp = getSharedPreferences("config", Context.MODE_PRIVATE)
        // Read before the wipe so that the wipe branch can delete the stored config row.
        config = LitePal.findFirst(DbConfigDo::class.java)
        // One-time wipe of all cached tables so they are reloaded from the bundled data
        if (sp.getBoolean("init46", false).not()) {
            LitePal.deleteAll(DbExclusive::class.java)
            LitePal.deleteAll(DbPokemon::class.java)
            LitePal.deleteAll(DbComprehensiveDo::class.java)
            LitePal.deleteAll(DbFestivalEnvoyDo::class.java)
            LitePal.deleteAll(DbCharacteristicDo::class.java)
            LitePal.deleteAll(DbSkillDo::class.java)
            LitePal.deleteAll(DbSuperSkillDo::class.java)
            LitePal.deleteAll(DbPropDo::class.java)
            // apply writes to disk asynchronously, but the new value is set in memory at once, so
            // later reads in this process see true.
            sp.edit()
                    .putBoolean("init46", true)
                    .apply()
            // The config row is deleted too, and the field is set to null so no stale instance
            // survives.
            config?.delete()
            config = null
        }
        // An empty exclusive table marks missing data. After the wipe it is always empty, so
        // loadAllData runs; otherwise only the config is requested.
        if (LitePal.count(DbExclusive::class.java) > 0) {
            fetchConfig()
        } else {
            loadAllData()
        }
    }

}
