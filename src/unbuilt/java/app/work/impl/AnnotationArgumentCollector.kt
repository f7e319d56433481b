/*
 * Collects the arguments of one annotation from a sequence of visitor callbacks into a map and, at
 * visitEnd, turns them into an AnnotationInfo appended to a caller's list. The kind-1 constructor
 * sets it up for this. The loader both builds constants and decides which annotations to ignore,
 * the resolved class gives the annotation type, and a fresh HashMap receives each argument by
 * name. The kind-0 constructor only stores work-related objects in the same generic fields, and
 * the ChainBuilder methods store their argument or return this.
 */
package app.work.impl

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.impl.WorkDatabase
import app.annotations.AnnotationInfo
import app.binary.ArgumentVisitor
import app.binary.ArrayArgumentVisitor
import app.chain.BuildOption
import app.chain.BuildTarget
import app.chain.ChainBuilder
import app.chain.TaskRunner
import app.collections.ItemList
import app.config.WorkSettings
import app.constants.ClassConstant
import app.constants.ClassLiteral
import app.constants.EnumConstant
import app.constants.NormalClassValue
import app.descriptors.ResolvedClass
import app.descriptors.SourceMarker
import app.loader.AnnotationLoader
import app.model.ArrayElementCollector
import app.model.WorkSpecRecord
import app.names.ClassRef
import app.names.SymbolName
import app.specials.SpecialAnnotations
import app.visitors.NestedAnnotationVisitor

class AnnotationArgumentCollector(val kind: Int) : ArgumentVisitor, ChainBuilder {
    var owner: Any? = null
    var registry: Any? = null
    var type: Any? = null
    var values: Any? = null
    var sink: Any? = null
    var target: Any? = null
    var arguments: Any? = null

    constructor(context: Context, registry: WorkSettings, constraint: TaskRunner, userId: ConfigHolder,
                notificationManager: WorkDatabase, alarmManager: WorkSpecRecord, eventSink: ArrayList<*>
    ) : this(0) {
        WorkerParameters.RuntimeExtras()
        // Keeps the application context rather than the given one.
        this.target = context.applicationContext
        this.owner = constraint
        this.arguments = userId
        this.registry = registry
        this.type = notificationManager
        this.values = alarmManager
        this.sink = eventSink
    }

    /**
     * values is the output list that visitEnd appends to, and sink is the source marker attached
     * to the finished annotation.
     */
    constructor(
        owner: AnnotationLoader,
        n: ResolvedClass,
        k: ClassRef,
        alias: List<*>,
        constantValue: SourceMarker
    ) : this(1) {
        this.owner = owner
        this.registry = n
        this.type = k
        this.values = alias
        this.sink = constantValue
        this.target = owner
        this.arguments = HashMap<Any?, Any?>()
    }

    override fun withOption(option: BuildOption): ChainBuilder {
        return this
    }

    /**
     * A nested annotation gets its own list, filled through the visitor the loader returns;
     * NestedAnnotationVisitor receives that visitor together with this collector and the argument
     * name.
     */
    override fun visitAnnotation(classId: ClassRef, name: SymbolName): ArgumentVisitor {
        val list = ArrayList<Any?>()
        val noSource = SourceMarker.NONE
        val man = (this.target as AnnotationLoader).loadAnnotation(classId, noSource, list)
        return NestedAnnotationVisitor(man, this, name, list)
    }

    override fun withItems(value: ItemList): ChainBuilder {
        when (this.kind) {
            2 -> {
                this.arguments = ItemList.copyOf(value)
                return this
            }
            else -> {
                this.target = ItemList.copyOf(value)
                return this
            }
        }
    }

    /**
     * The loader turns plain values into constants stored under their name, so a repeated name
     * keeps only the last value.
     */
    override fun visit(name: SymbolName, value: Any?) {
        val constant = AnnotationLoader.createConstant(this.target as AnnotationLoader, name, value)
        (this.arguments as HashMap<Any?, Any?>).put(name, constant)
    }

    override fun visitArray(name: SymbolName): ArrayArgumentVisitor {
        return ArrayElementCollector(this.target as AnnotationLoader, name, this)
    }

    override fun withTarget(result: BuildTarget): ChainBuilder {
        when (this.kind) {
            2 -> {
                this.sink = result
                return this
            }
            else -> {
                this.sink = result
                return this
            }
        }
    }

    override fun visitEnum(name: SymbolName, classId: ClassRef, otherName: SymbolName) {
        val enumValue = EnumConstant(classId, otherName)
        (this.arguments as HashMap<Any?, Any?>).put(name, enumValue)
    }

    override fun visitClassLiteral(name: SymbolName, value: ClassLiteral) {
        val classValue = ClassConstant(NormalClassValue(value))
        (this.arguments as HashMap<Any?, Any?>).put(name, classValue)
    }

    override fun visitEnd() {
        val args = this.arguments as HashMap<Any?, Any?>
        val loader = this.owner as AnnotationLoader
        val className = this.type as ClassRef

        // For the Repeatable annotation the check reads its value class: when that class is itself
        // ignored, the Repeatable entry is dropped too. A missing or non-class value is not
        // skipped here.
        val shouldSkip = if (className == SpecialAnnotations.REPEATABLE) {
            val obj = args[SymbolName.identifier("value")]
            val classConstant = obj as? ClassConstant

            val normalClass = classConstant?.value as? NormalClassValue
            normalClass != null && loader.isIgnoredAnnotation(normalClass.classLiteral.classId)
        } else false

        if (shouldSkip) return
        if (loader.isIgnoredAnnotation(className)) return

        // The type comes from the resolved class's default type, not from the ClassRef checked
        // above.
        val annotation = AnnotationInfo(
            (this.registry as ResolvedClass).defaultType(), args, this.sink as SourceMarker
        )
        (this.values as MutableList<Any?>).add(annotation)
    }
}
