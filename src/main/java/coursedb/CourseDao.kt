/*
 * Room turns these annotated methods into SQL on `course`: the two reads return LiveData that
 * emits again when the table changes, and the three writes suspend until their transaction ends.
 */
package coursedb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.example.scientific.calculator.modules.gpa.database.CourseEntity

/**
 * GPA courses in table `course`; CourseDao_Impl is its Room code.
 */
@Dao
interface CourseDao {
    /** In the order the courses were added. */
    @Query("SELECT * FROM course ORDER BY id")
    fun getAll(): LiveData<List<CourseEntity>>

    /** Emits null while no course has this id. */
    @Query("SELECT * FROM course WHERE id = :id")
    fun getCourseById(id: Int): LiveData<CourseEntity>

    /**
     * An id that already has a row makes the insert fail, since the statement is INSERT OR ABORT.
     */
    @Insert
    suspend fun insert(course: CourseEntity)

    @Update
    suspend fun update(course: CourseEntity)

    @Delete
    suspend fun delete(course: CourseEntity)
}
