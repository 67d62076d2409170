package com.garsavan.pokemondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.avos.avoscloud.AVObject;
import com.garsavan.pokemondata.activity.HuntingGroundActivity;
import com.garsavan.pokemondata.bean.DbDrillDo;
import com.garsavan.pokemondata.bean.DbSkillDo;
import com.garsavan.pokemondata.service.DataIntentService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The storage rules the app's jobs rest on, through the app's own classes: LitePal paging with
 * offset and limit, `date = ?` matching and update by row id (diamond records); the hunting-ground
 * CQL `like` search, ordering and paging; and the data service's incremental sync, which asks the
 * cloud for `updatedAt >` the newest local row and upserts what comes back by objectId.
 *
 * The cloud store lives in the process and is shared by all tests, so the objects saved here carry
 * names or dates no other data has.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {

    private static Date day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        return c.getTime();
    }

    /** Runs the callbacks the cloud answers with, which come on the main thread. */
    private static void answerCallbacks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AVObject saved(AVObject object) {
        object.saveInBackground(null);
        assertNotNull(object.getObjectId());
        return object;
    }

    @Test
    public void drillRecordsPageNewestFirstAndMatchTheirDate() {
        LitePal.deleteAll(DbDrillDo.class);
        // Seven days of records, saved out of order; each save sets the entity's row id.
        int[] days = {3, 1, 7, 5, 2, 6, 4};
        for (int d : days) {
            DbDrillDo record = new DbDrillDo(day(2021, 3, d), 1000L + d);
            record.save();
            assertNotNull(record.getId());
        }

        // DrillRecordActivity's page: limit(pageSize).offset(pageNo * pageSize).order("date desc").
        int pageSize = 3;
        List<Long> seen = new ArrayList<>();
        for (int pageNo = 0; pageNo < 3; pageNo++) {
            List<DbDrillDo> page = LitePal.limit(pageSize).offset(pageNo * pageSize).order("date desc")
                    .find(DbDrillDo.class);
            assertEquals(pageNo < 2 ? 3 : 1, page.size());
            for (DbDrillDo r : page) {
                seen.add(r.getRecord());
            }
        }
        List<Long> expected = new ArrayList<>();
        for (int d = 7; d >= 1; d--) {
            expected.add(1000L + d);
        }
        assertEquals(expected, seen);

        // SaveDrillClickListener's duplicate check: `date = ?` with the date's epoch milliseconds.
        Date fifth = day(2021, 3, 5);
        DbDrillDo found = LitePal.where("date = ?", String.valueOf(fifth.getTime())).findFirst(DbDrillDo.class);
        assertNotNull(found);
        assertEquals(1005L, found.getRecord());
        assertEquals(fifth, found.getDate());
        assertNull(LitePal.where("date = ?", String.valueOf(day(2021, 3, 8).getTime())).findFirst(DbDrillDo.class));

        // Editing writes the new values to that row id (SaveDrillClickListener with a drillId),
        // and EditDrillActivity reads it back by id.
        new DbDrillDo(fifth, 2222L).update(found.getId());
        assertEquals(2222L, LitePal.find(DbDrillDo.class, found.getId()).getRecord());
        assertEquals(7, LitePal.count(DbDrillDo.class));

        // DeleteDrillDialogAction deletes by id; ClearDrillRecordsAction deletes all.
        LitePal.delete(DbDrillDo.class, found.getId());
        assertNull(LitePal.find(DbDrillDo.class, found.getId()));
        LitePal.deleteAll(DbDrillDo.class);
        assertEquals(0, LitePal.count(DbDrillDo.class));
    }

    private static AVObject huntingGround(String pokemon1, String pokemon2, Date startDate) {
        AVObject o = new AVObject("huntingGround");
        o.put("pokemon1", pokemon1);
        o.put("pokemon2", pokemon2);
        o.put("quantity1", 1);
        o.put("quantity2", 2);
        o.put("startDate", startDate);
        return saved(o);
    }

    private static List<String> pokemon(List<AVObject> items) {
        List<String> names = new ArrayList<>();
        for (AVObject o : items) {
            names.add(o.getString("pokemon1") + "/" + o.getString("pokemon2"));
        }
        return names;
    }

    @Test
    public void huntingGroundSearchMatchesEitherNameNewestFirstByPage() {
        // Start dates in 2100 put these rounds ahead of any other round in the store.
        String tag = "Pika" + Long.toString(System.nanoTime(), 36);
        huntingGround(tag + "chu", "Eevee", day(2100, 1, 1));
        huntingGround("Snorlax", "Raichu" + tag, day(2100, 1, 2));
        huntingGround("Mew", "Mewtwo", day(2100, 1, 3));
        huntingGround("Big" + tag, "Ditto", day(2100, 1, 4));

        HuntingGroundActivity activity = Robolectric.buildActivity(HuntingGroundActivity.class).setup().get();
        answerCallbacks();

        // No keyword: the CQL has no where clause, ordered by startDate desc.
        activity.loadHuntingGrounds(0, 3, "");
        answerCallbacks();
        assertEquals(List.of("Big" + tag + "/Ditto", "Mew/Mewtwo", "Snorlax/Raichu" + tag), pokemon(activity.getItems()));

        // A keyword: `pokemon1 like ? or pokemon2 like ?` with %keyword%, a substring of either name,
        // still newest first; limit offset,count pages through the matches.
        activity.loadHuntingGrounds(0, 2, tag);
        answerCallbacks();
        assertEquals(List.of("Big" + tag + "/Ditto", "Snorlax/Raichu" + tag), pokemon(activity.getItems()));
        activity.loadHuntingGrounds(1, 2, tag);
        answerCallbacks();
        assertEquals(List.of("Big" + tag + "/Ditto", "Snorlax/Raichu" + tag, tag + "chu/Eevee"),
                pokemon(activity.getItems()));

        // A keyword nothing contains gives an empty page.
        activity.loadHuntingGrounds(0, 20, tag + "-none");
        answerCallbacks();
        assertEquals(0, activity.getItems().size());
    }

    private static AVObject skill(String cname, int power) {
        AVObject o = new AVObject("skill");
        o.put("cname", cname);
        o.put("ctype", "物理");
        o.put("power", power);
        o.put("pp", 10);
        return saved(o);
    }

    private static List<DbSkillDo> localRows(AVObject cloud) {
        return LitePal.where("objectId = ?", cloud.getObjectId()).find(DbSkillDo.class);
    }

    @Test
    public void skillSyncAsksForNewerUpdatedAtAndUpsertsByObjectId() throws Exception {
        LitePal.deleteAll(DbSkillDo.class);
        String tag = Long.toString(System.nanoTime(), 36);
        AVObject untouched = skill("untouched" + tag, 40);
        Thread.sleep(5);
        AVObject edited = skill("edited" + tag, 60);
        DataIntentService service = Robolectric.buildIntentService(DataIntentService.class).create().get();

        // An empty local table asks for every skill.
        service.syncSkillsRemote();
        answerCallbacks();
        assertEquals(1, localRows(untouched).size());
        assertEquals(1, localRows(edited).size());
        assertEquals(60, localRows(edited).get(0).getPower());

        // A local change to a row whose cloud copy stays as it is.
        DbSkillDo local = localRows(untouched).get(0);
        local.setCname("changed here");
        local.update(local.getId());

        // In the cloud, one skill is edited (same objectId, newer updatedAt) and one is added.
        Thread.sleep(5);
        edited.put("cname", "edited again" + tag);
        edited.put("power", 65);
        saved(edited);
        AVObject added = skill("added" + tag, 80);

        // The service asks for updatedAt > its newest local row, so only these two come back:
        // the edit replaces its row by objectId, the new skill gets a row, and the untouched
        // skill is not fetched again (its local change stays).
        service.syncSkillsRemote();
        answerCallbacks();
        List<DbSkillDo> editedRows = localRows(edited);
        assertEquals(1, editedRows.size());
        assertEquals("edited again" + tag, editedRows.get(0).getCname());
        assertEquals(65, editedRows.get(0).getPower());
        assertEquals(edited.getUpdatedAt(), editedRows.get(0).getUpdatedAt());
        assertEquals(1, localRows(added).size());
        assertEquals("added" + tag, localRows(added).get(0).getCname());
        assertEquals("changed here", localRows(untouched).get(0).getCname());

        // Nothing newer in the cloud: a further sync changes nothing.
        int rows = LitePal.count(DbSkillDo.class);
        service.syncSkillsRemote();
        answerCallbacks();
        assertEquals(rows, LitePal.count(DbSkillDo.class));
    }
}
