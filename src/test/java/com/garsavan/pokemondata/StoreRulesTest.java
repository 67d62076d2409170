package com.garsavan.pokemondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.avos.avoscloud.AVObject;
import com.garsavan.pokemondata.bean.DbSkillDo;
import com.garsavan.pokemondata.service.DataIntentService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The storage rule the data service's incremental sync rests on, through the app's own classes: it
 * asks the cloud for `updatedAt >` the newest local row and upserts what comes back by objectId.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {

    /** Runs the callbacks the cloud answers with, which come on the main thread. */
    private static void answerCallbacks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AVObject saved(AVObject object) {
        object.saveInBackground(null);
        assertNotNull(object.getObjectId());
        return object;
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
