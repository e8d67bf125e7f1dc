/*
 * Lists every schema statement in one ordered map whose integer key doubles as the schema version
 * that statement brings the database to. SchemaUpdater runs all of them on a new database. On
 * later starts it runs only those whose key is above the number stored in sysVersion, then stores
 * the last key. An install at version 45 thus runs keys 46 to 49 and ends at 49. New changes
 * therefore go at the end with the next key; an entry at or below a stored version is never run
 * again on that database.
 */
package com.torvero.yst.database;

import java.util.LinkedHashMap;

public class SchemaMigrations {
    /**
     * Static and shared: each getStatements call puts the same keys again, replacing their values,
     * and callers receive this map object itself rather than a copy.
     */
    private static final LinkedHashMap<Integer, String> statements = new LinkedHashMap<>();

    /**
     * Keys must be put in ascending order, because SchemaUpdater iterates in insertion order and
     * records the last key it saw as the new version; re-putting a key keeps its first position in
     * a LinkedHashMap, so repeated calls keep the order.
     */
    public static LinkedHashMap<Integer, String> getStatements() {

        // Key: version number of the statement, value: SQL to run


        //------- Create Table sysVersion
        statements.put(0,
                "Create Table sysVersion("
                        + "_id INTEGER not null primary key "
                        + ", name NVarchar(200) "
                        + ", versionNo Int "
                        + ", modifyDate DateTime )");
        // With this unique index sysVersion can hold only one row per name.
        statements.put(1,
                "Create unique index uk_sysVersion on sysVersion(name)");
        // Seeds the row that the version updates rewrite; the updater reads Max(versionNo), so
        // without this row the maximum would be NULL and an upgrade would start from 0. The quoted
        // literal is stored as an integer through the Int column's affinity.
        statements.put(2,
                "Insert Into sysVersion(name,versionNo) Values('2014-09-01','0')");

        //-------Create Table sysParam ---
        statements.put(3,
                "Create Table sysParam("
                        + "key NVarchar(200) not null primary key "
                        + ", value NVarchar(200) "
                        + ", modifyDate DateTime )");

        //-------Create Table ImagesSendList ---
        statements.put(4,
                "Create Table ImagesSendList("
                        + "_id INTEGER not null primary key "
                        + ", fileName varchar(200) "
                        + ", sendOk int "
                        + ", sendTimes int "
                        + ", modifyDate DateTime )");
        // A second row with the same fileName fails with a constraint error instead of being
        // added.
        statements.put(5,
                "Create unique index uk_ImagesSendList on ImagesSendList(fileName)");

        //-------Create Table ChatMsgList
        statements.put(6,
                "Create Table ChatMsgList("
                        + "_id INTEGER not null primary key "
                        + ", myUID Varchar(200), msgId Varchar(200), type int , sendUser Varchar(200) "
                        + ", recUser  Varchar(200) , message varchar(200) , imgSoundType int"
                        + ", sendOK int, hasRec int, hasRead int, diffTime int, soundTime int"
                        + ", sumTime int default 0"
                        + ", modifyDate DateTime )");
        // A msgId may appear once per myUID; two different myUID values can still hold the same
        // msgId.
        statements.put(7,
                "Create unique index ind_ChatMsgList_msgid on ChatMsgList(myUID,msgId)");
        // Not unique; SQLite can use it for lookups that filter on a leading prefix of these
        // columns, starting with myUID.
        statements.put(8,
                "Create index ind_ChatMsgList on ChatMsgList(myUID,type,sendUser,recUser)");

        //-------Create Table ServiceUsers ---
        statements.put(9,
                "Create Table ServiceUsers("
                        + "_id INTEGER not null primary key "
                        + ", myUID Varchar(200), opID int, openfireId Varchar(200), name Varchar(200), userPhoto Varchar(200), tell Varchar(200), lastMsg Varchar(200), lastMsgDate DateTime, msgCnt int default 0, online int"
                        + ", position Varchar(200)"
                        + ", modifyDate DateTime )");
        // Each myUID can list a given opID once; SQLite treats NULLs as distinct in unique
        // indexes, so rows with a NULL opID never clash here.
        statements.put(10,
                "Create unique index ind_ServiceUsers_id on ServiceUsers(myUID,opID)");
        // A second uniqueness rule on the same table, so an insert must satisfy both the opID and
        // the openfireId constraint.
        statements.put(11,
                "Create unique index ind_ServiceUsers_openfireId on ServiceUsers(myUID,openfireId)");

        //-------Create Table ServiceUsers_bak ---
        statements.put(12,
                "Create Table ServiceUsers_bak("
                        + "_id INTEGER not null primary key "
                        + ", myUID Varchar(200), opID int, openfireId Varchar(200), name Varchar(200), userPhoto Varchar(200), tell Varchar(200), position Varchar(200), lastMsg Varchar(200), lastMsgDate DateTime, msgCnt int default 0, online int"
                        + ", sumTime int"
                        + ", modifyDate DateTime )");
        statements.put(13,
                "Create unique index ind_ServiceUsers_bak_id on ServiceUsers(myUID,opID)");
        statements.put(14,
                "Create unique index ind_ServiceUsers_bak_openfireId on ServiceUsers(myUID,openfireId)");


        //-------Create Table UserInfo
        statements.put(15,
                "Create Table UserInfo("
                        + "_id INTEGER not null primary key "
                        + ", myUID Varchar(200), opID int, openfireId Varchar(200), name Varchar(200), userPhoto Varchar(200), tell Varchar(200), position Varchar(200), qq Varchar(200), email Varchar(200), otherText Varchar(200)"
                        + ", modifyDate DateTime )");
        // One UserInfo row per myUID and openfireId pair.
        statements.put(16,
                "Create unique index ind_UserInfo_openfireId on UserInfo(myUID,openfireId)");

        //-------Create Table AppConn
        statements.put(17,
                "Create Table AppConn("
                        + "_id INTEGER not null primary key "
                        + ", inTime  DateTime"
                        + ", outTime DateTime"
                        + ", diffSecond int "
                        + ", location Varchar(200) "
                        + ", modifyDate DateTime)");

        //-------Create Table GoodsInfo
        statements.put(18,
                "Create Table GoodsInfo("
                        + "_id INTEGER not null primary key "
                        + ", myUID  Varchar(200), pId int, goodsId Varchar(200) "
                        + ", goodsTitle Varchar(200) "
                        + ", goodsPrice Varchar(200) "
                        + ", goodsImg Varchar(200) "
                        + ", firstTime DateTime "
                        + ", lastTime DateTime "
                        + ", inTime DateTime "
                        + ", outTime DateTime "
                        + ", diffSecond int "
                        + ", sumSecond int "
                        + ", sumTimes int "
                        + ", modifyDate DateTime )");

        // Non-unique, so one myUID and pId pair may have many GoodsInfo rows.
        statements.put(19,
                "Create index ind_GoodsInfo on GoodsInfo(myUID,pId)");

        //-------Create Table globalGoodsRule ---
        statements.put(20,
                "Create Table globalGoodsRule("
                        + "_id INTEGER not null primary key "
                        + ", myUID  Varchar(200), time int, num  int, img  Varchar(20), text Varchar(20)"
                        + ", modifyDate DateTime )");
        // Non-unique; several rules may share the same myUID, time and num.
        statements.put(21,
                "Create index ind_globalGoodsRule on globalGoodsRule(myUID,time,num)");

        //-------Create Table goodsRule ---
        statements.put(22,
                "Create Table goodsRule("
                        + "_id INTEGER not null primary key "
                        + ", myUID  Varchar(200), goodsId Varchar(200) , time int, num  int, img  Varchar(20), text Varchar(20)"
                        + ", modifyDate DateTime )");
        // Non-unique, so a goodsId may carry several goodsRule rows for the same myUID.
        statements.put(23,
                "Create index ind_goodsRule on goodsRule(myUID,goodsId)");

        //-------Create Table LocalInfo
        statements.put(24,
                "Create Table LocalInfo("
                        + "_id INTEGER not null primary key "
                        + ", lat Varchar(200) "
                        + ", lng Varchar(200) "
                        + ", time bigint "
                        + ", addr Varchar(200) "
                        + ", modifyDate DateTime)");

        //-------Create Table AppStartInfo
        statements.put(25,
                "Create Table AppStartInfo("
                        + "_id INTEGER not null primary key "
                        + ", inTime  DateTime"
                        + ", outTime DateTime"
                        + ", diffSecond int "
                        + ", modifyDate DateTime)");

        //-------alter table globalGoodsRule add position
        statements.put(26,
                "alter table globalGoodsRule add column position int ");

        //-------alter table goodsRule add position
        statements.put(27,
                "alter table goodsRule add column position int ");

        //-------alter table ChatMsgList add isGoods
        statements.put(28,
                "alter table ChatMsgList add column isGoods int ");

        //-------Create Table helpTitle
        statements.put(29,
                "Create Table helpTitle("
                        + "_id INTEGER not null primary key "
                        + ", title  Varchar(200) , "
                        + "modifyDate DateTime)");

        //-------Create Table helpDtl
        statements.put(30,
                "Create Table helpDtl("
                        + "_id INTEGER not null primary key "
                        + ", pid int"
                        + ", id int"
                        + ", title    Varchar(200) "
                        + ", content  Varchar(200) "
                        + ", classid  Varchar(200) "
                        + ", modifyDate DateTime)");

        //-------Create Table workList
        statements.put(31,
                "Create Table workList("
                        + "_id INTEGER not null primary key "
                        + ", id int"
                        + ", title    Varchar(200) "
                        + ", content  Varchar(200) "
                        + ", aid  Varchar(200) "
                        + ", tel  Varchar(200) "
                        + ", email  Varchar(200) "
                        + ", state int "
                        + ", modifyDate DateTime)");

        //-------Create Table workReply
        statements.put(32,
                "Create Table workReply("
                        + "_id INTEGER not null primary key "
                        + ", pid int"
                        + ", id int"
                        + ", content  Varchar(200) "
                        + ", ctime    DateTime "
                        + ", modifyDate DateTime)");

        //------------ alter table workReply add hasRead
        statements.put(33,
                "alter table workReply add column hasRead int ");

        //-------Create Table workYesNoCnt
        statements.put(34,
                "Create Table workYesNoCnt("
                        + "_id INTEGER not null primary key "
                        + ", yes int"
                        + ", no int"
                        + ", modifyDate DateTime)");

        //------------ add new field
        statements.put(35,
                "alter table workList add column new int ");

        //------ Create Table ChatUsersList
        statements.put(36,
                "Create Table ChatUsersList("
                        + "_id INTEGER not null primary key "
                        + ", myUID Varchar(200), opID int, openfireId Varchar(200), name Varchar(200), userPhoto Varchar(200), tell Varchar(200), lastMsg Varchar(200), lastMsgDate DateTime, msgCnt int default 0, online int"
                        + ", position Varchar(200)"
                        + ", modifyDate DateTime )");
        // This index and the next are both dropped again at keys 39 and 40; because statements run
        // in key order, a new database ends up with neither.
        statements.put(37,
                "Create index ind_ChatUsersList_id on ChatUsersList(myUID,opID)");
        // While this unique index exists, ChatUsersList inserts repeating a myUID and openfireId
        // pair fail, until key 40 removes it.
        statements.put(38,
                "Create unique index ind_ChatUsersList_openfireId on ChatUsersList(myUID,openfireId)");

        //------ drop old index
        statements.put(39,
                "DROP index ind_ChatUsersList_id");
        // DROP INDEX fails if the index is absent, and the updater then only logs the error and
        // moves on to the next key.
        statements.put(40,
                "DROP index ind_ChatUsersList_openfireId");

        //------------ add new field
        statements.put(41,
                "alter table ChatMsgList add column fromMD5User Varchar(200) ");
        // Like every alter here, running it twice fails because the column already exists; the key
        // gate in SchemaUpdater keeps each alter to a single run per database.
        statements.put(42,
                "alter table ChatMsgList add column toMD5User Varchar(200) ");

        // Added columns start as NULL in rows that already exist, since no default is given.
        statements.put(43,
                "alter table ChatUsersList add column myMD5ID Varchar(200) ");
        statements.put(44,
                "alter table ChatUsersList add column hasDelete int ");
        // setTop gets no default, so rows present when it is added hold NULL until key 46 runs.
        statements.put(45,
                "alter table ChatUsersList add column setTop int ");

        // Sets setTop to 0 only on rows present when this runs; rows inserted later hold NULL
        // unless the insert supplies a value.
        statements.put(46,
                "update ChatUsersList set setTop=0 ");

        // These last three are plain column additions to ServiceUsers; 49 is the highest key, so
        // it is the version a fully updated database records.
        statements.put(47, "alter table ServiceUsers add column helloText text");

        statements.put(48, "alter table ServiceUsers add column o_r_first text");

        statements.put(49, "alter table ServiceUsers add column o_r_mode int");
        // The returned map is the shared static one, holding keys 0 to 49 in order.
        return statements;
    }
}
