/*
 * Robolectric tests of DataIntentService. The first test checks the bundled-data load: row counts
 * per table, a few converted fields, the init46 flag and the 1 then -1 loading broadcasts. It also
 * checks that a second run adds no rows. The second test puts objects and config counters in the
 * cloud store and runs the service twice, to see which tables follow cloud edits. Cloud answers
 * are delivered on the main looper, so every run is followed by idling it.
 */
package com.garsavan.pokemondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.avos.avoscloud.AVObject;
import com.garsavan.pokemondata.bean.DbCharacteristicDo;
import com.garsavan.pokemondata.bean.DbComprehensiveDo;
import com.garsavan.pokemondata.bean.DbConfigDo;
import com.garsavan.pokemondata.bean.DbExclusive;
import com.garsavan.pokemondata.bean.DbFestivalEnvoyDo;
import com.garsavan.pokemondata.bean.DbPokemon;
import com.garsavan.pokemondata.bean.DbPropDo;
import com.garsavan.pokemondata.bean.DbSkillDo;
import com.garsavan.pokemondata.bean.DbSuperSkillDo;
import com.garsavan.pokemondata.service.DataIntentService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * DataIntentService: the first run loads the 8 bundled JSON files; the cloud `config` counters
 * decide which tables sync, and a sync upserts by objectId. The cloud store is process-wide, so
 * the objects saved here carry a fresh tag.
 */
@RunWith(RobolectricTestRunner.class)
public class DataServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Calls the service's handler directly on the test thread, so local writes from the bundled
     * load are finished when this returns. The first test's counts rely on that, since they are
     * checked without idling.
     */
    private void runService() {
        Robolectric.buildIntentService(DataIntentService.class, new Intent(app, DataIntentService.class))
                .create().handleIntent();
    }

    /**
     * Passes no callback and returns the object, so a test can save and keep the reference in one
     * step.
     */
    private static AVObject saved(AVObject o) {
        o.saveInBackground(null);
        return o;
    }

    /**
     * Every table except prop and superSkill gets counter 1, so only those two can differ between
     * calls. One fixed objectId is used for every call, so a second call writes the same config
     * object, and the service must then read superSkill as 2.
     */
    private static void config(int prop, int superSkill) {
        AVObject c = new AVObject("config");
        c.setObjectId("5ca2bfe0a91c93007245e8a0");
        for (String k : new String[]{"exclusive", "pokemon", "comprehensiveType", "comprehensive", "festivalEnvoy", "skill", "characteristic"}) {
            c.put(k, 1);
        }
        c.put("prop", prop);
        c.put("superSkill", superSkill);
        saved(c);
    }

    @Test
    public void firstRunLoadsTheBundledDataAndLaterRunsDoNot() {
        SharedPreferences prefs = app.getSharedPreferences("config", Context.MODE_PRIVATE);
        runService();
        // The service sets init46 after the bundled load; the second run below depends on it to
        // skip that load.
        assertTrue(prefs.getBoolean("init46", false));
        assertEquals(3, LitePal.count(DbExclusive.class));
        assertEquals(20, LitePal.count(DbPokemon.class));
        assertEquals(6, LitePal.count(DbComprehensiveDo.class));
        assertEquals(5, LitePal.count(DbFestivalEnvoyDo.class));
        assertEquals(5, LitePal.count(DbSuperSkillDo.class));
        assertEquals(6, LitePal.count(DbCharacteristicDo.class));
        assertEquals(16, LitePal.count(DbSkillDo.class));
        assertEquals(6, LitePal.count(DbPropDo.class));
        DbPokemon arceus = LitePal.where("pokemonName = ?", "阿尔宙斯").findFirst(DbPokemon.class);
        assertEquals(18, arceus.getProperty().length());
        assertEquals(10.0, arceus.getDiscount(), 0); // discount 0 is stored as 10
        // The comprehensive row keeps its category as the cType's objectId string, read from the
        // bundled pointer.
        assertEquals("ct0000000000000000000001",
                LitePal.where("objectId = ?", "co0000000000000000000001").findFirst(DbComprehensiveDo.class).getcTypeId());
        // Collects only the loading extras, in send order: the whole load must send exactly one
        // show (1) and one hide (-1).
        List<Integer> loading = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("loading".equals(i.getAction())) loading.add(i.getIntExtra("loading", 0));
        }
        assertEquals(List.of(1, -1), loading);

        // The cloud answer (config or its absence) comes on the main thread and must not fail.
        shadowOf(Looper.getMainLooper()).idle();
        int pokemons = LitePal.count(DbPokemon.class);
        // This run must find init46 set and skip the bundled files. Idling lets the cloud answer
        // arrive, and the pokemon count must still be unchanged.
        runService();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pokemons, LitePal.count(DbPokemon.class));
    }

    @Test
    public void tablesSyncOnlyWhenTheirCounterRisesAndUpsertByObjectId() throws Exception {
        // A base-36 form of nanoTime; filtering every count by it ignores rows that other tests
        // left in the shared store.
        String tag = Long.toString(System.nanoTime(), 36);
        AVObject prop = new AVObject("prop");
        prop.put("cname", "道具" + tag);
        prop.put("effect", "e");
        saved(prop);
        AVObject first = new AVObject("superSkill");
        first.put("cname", "招式" + tag);
        first.put("power", 100);
        saved(first);
        // 150 rows is one full page of 100 plus 50, so a single unpaged query would leave 50 rows
        // behind.
        for (int i = 0; i < 150; i++) {
            AVObject qa = new AVObject("festivalEnvoy");
            qa.put("question", "问" + tag);
            saved(qa);
        }
        // prop=1 and superSkill=1; with no local config yet, every table syncs on the first run
        // regardless.
        config(1, 1);

        // First run: no local config yet, so every table syncs; the counters are then stored.
        // More rows than the server's default page of 100 all arrive.
        runService();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(150, LitePal.where("question = ?", "问" + tag).count(DbFestivalEnvoyDo.class));
        assertEquals(1, LitePal.where("cname = ?", "道具" + tag).count(DbPropDo.class));
        assertEquals(1, LitePal.where("cname = ?", "招式" + tag).count(DbSuperSkillDo.class));
        DbConfigDo local = LitePal.findFirst(DbConfigDo.class);
        assertEquals(1, local.getSuperSkill());

        // In the cloud: the prop is edited without raising its counter; the super skill is edited
        // and a new one is added, and its counter rises.
        Thread.sleep(5);
        prop.put("cname", "道具改" + tag);
        saved(prop);
        first.put("power", 120);
        saved(first);
        AVObject added = new AVObject("superSkill");
        added.put("cname", "新招式" + tag);
        saved(added);
        config(1, 2);

        runService();
        shadowOf(Looper.getMainLooper()).idle();
        // prop's counter stayed at 1, so the local row keeps the old name and no row with the
        // edited name exists.
        assertEquals(1, LitePal.where("cname = ?", "道具" + tag).count(DbPropDo.class));
        assertEquals(0, LitePal.where("cname = ?", "道具改" + tag).count(DbPropDo.class));
        // Upsert by objectId: the edited skill is still a single row, now with power 120, and the
        // added skill has a row of its own.
        List<DbSuperSkillDo> rows = LitePal.where("objectId = ?", first.getObjectId()).find(DbSuperSkillDo.class);
        assertEquals(1, rows.size());
        assertEquals(120, rows.get(0).getPower());
        assertNotNull(LitePal.where("objectId = ?", added.getObjectId()).findFirst(DbSuperSkillDo.class));
        // After a sync the local config holds the cloud counters, so the next run compares against
        // 2.
        assertEquals(2, LitePal.findFirst(DbConfigDo.class).getSuperSkill());
    }
}
