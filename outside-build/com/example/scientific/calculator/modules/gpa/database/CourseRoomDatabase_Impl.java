package com.example.scientific.calculator.modules.gpa.database;

import androidx.annotation.NonNull;

import coursedao.CourseDao;
import coursedao.CourseDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import k3.c0_2;
import k3.k_2;
import k3.r_2;

/**
 * CourseRoomDatabase with the single table course. The CREATE TABLE text, the column checks in g
 * and the table name given to r_2 have to match.
 */
public final class CourseRoomDatabase_Impl extends CourseRoomDatabase {
    /**
     * Volatile, so that courseDao's double-checked lock publishes a fully constructed instance.
     */
    public volatile CourseDao_Impl courseDaoInstance;

    @Override
    public final o3.d_2 f(k_2 config) {
        final c0_2 openHelper = new c0_2(config, new c0_2.b_2(1) {
            @Override
            public final void a(o3.c_2 db) {
                final p3.b_2 frameworkDb = (p3.b_2) db;
                // IF NOT EXISTS lets this run again without error. All four columns are NOT NULL,
                // and id autoincrements.
                frameworkDb.C("CREATE TABLE IF NOT EXISTS `course` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `credit` INTEGER NOT NULL, `grade` TEXT NOT NULL)");
                frameworkDb.C("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Uses the same hash string as the first one passed to c0_2 below, so the two
                // change together. Replacing row 42 keeps only one row.
                frameworkDb.C("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e28eafdb1514d806d5186bcbf7f3049')");
            }

            @Override
            public final void b(o3.c_2 db) {
                ((p3.b_2) db).C("DROP TABLE IF EXISTS `course`");
                if (CourseRoomDatabase_Impl.this.g != null) {
                    int _size = CourseRoomDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(CourseRoomDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public final void c(o3.c_2 db) {
                if (CourseRoomDatabase_Impl.this.g != null) {
                    int _size = CourseRoomDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CourseRoomDatabase_Impl.this.g.get(_i).a(db);
                    }
                }
            }

            @Override
            public final void d(o3.c_2 db) {
                CourseRoomDatabase_Impl.this.a = db;
                CourseRoomDatabase_Impl.this.p(db);
                if (CourseRoomDatabase_Impl.this.g != null) {
                    int _size = CourseRoomDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CourseRoomDatabase_Impl.this.g.get(_i).b(db);
                    }
                }
            }

            @Override
            public final void e(o3.c_2 db) {
            }

            @Override
            public final void f(o3.c_2 db) {
                m3.a_2.a(db);
            }

            @Override
            public final c0_2.c_2 g(o3.c_2 db) {
                final HashMap<String, m3.b_2.a_2> _columnsCourse = new HashMap<String, m3.b_2.a_2>(4);
                // Only id has 1 as the fourth argument, matching its PRIMARY KEY. Every column is
                // marked not null, like the CREATE TABLE.
                _columnsCourse.put("id", new m3.b_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsCourse.put("name", new m3.b_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsCourse.put("credit", new m3.b_2.a_2("credit", "INTEGER", true, 0, null, 1));
                _columnsCourse.put("grade", new m3.b_2.a_2("grade", "TEXT", true, 0, null, 1));
                // Left empty because the table is created without foreign keys or indices.
                final HashSet<m3.b_2.c_2> _foreignKeysCourse = new HashSet<m3.b_2.c_2>(0);
                final HashSet<m3.b_2.e_2> _indicesCourse = new HashSet<m3.b_2.e_2>(0);
                final m3.b_2 _infoCourse = new m3.b_2("course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
                final m3.b_2 _existingCourse = m3.b_2.a(db, "course");
                // A mismatch returns false with the table, the entity class, and the expected and
                // found descriptions. A match returns true and no message.
                if (!_infoCourse.equals(_existingCourse)) {
                    return new c0_2.c_2(false, "course(com.example.scientific.calculator.modules.gpa.database.CourseEntity).\n"
                            + " Expected:\n" + _infoCourse + "\n"
                            + " Found:\n" + _existingCourse);
                }
                return new c0_2.c_2(true, null);
            }
        }, "7e28eafdb1514d806d5186bcbf7f3049", "e06d31a9db3494e393d124f8267a4eb5");
        final o3.d_2.b_2.a_2 _sqLiteConfigBuilder = o3.d_2.b_2.a(config.a);
        _sqLiteConfigBuilder.b = config.b;
        _sqLiteConfigBuilder.c = openHelper;
        final o3.d_2.b_2 _sqLiteConfig = _sqLiteConfigBuilder.a();
        return config.c.a(_sqLiteConfig);
    }

    @Override
    public final r_2 e() {
        // Neither shadow tables nor views exist, and course is the only table name given.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new r_2(this, _shadowTablesMap, _viewTables, "course");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> l() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO maps to an empty converter list.
        _typeConvertersMap.put(CourseDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final CourseDao courseDao() {
        if (courseDaoInstance != null) {
            return courseDaoInstance;
        } else {
            // Rechecking under the lock keeps two threads from both creating a CourseDao_Impl
            // after passing the unlocked check.
            synchronized(this) {
                if(courseDaoInstance == null) {
                    courseDaoInstance = new CourseDao_Impl(this);
                }
                return courseDaoInstance;
            }
        }
    }

    @Override
    public final List<l3.a_2> h(@NonNull Map<Class<Object>, Object> autoMigrationSpecs) {
        // Empty regardless of autoMigrationSpecs.
        return Arrays.asList(new l3.a_2[0]);
    }

    @Override
    public final Set<Class<Object>> k() {
        // Each call returns a new empty set.
        return new HashSet<>();
    }
}
