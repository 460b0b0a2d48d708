/*
 * Stand-in for the Mono for Android runtime: the native half of mono.android.Runtime.register.
 * Each line of a method table, "n_name:JNI signature:handler[:type, assembly]", binds the named
 * native method of the class with RegisterNatives to a libffi closure. The closure hands the peer,
 * the method's name and its arguments (ints and longs boxed, objects as they are) to
 * mono.android.Runtime.call, with the managed type that was registered.
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

struct forwarder
{
	ffi_cif cif;
	ffi_type **types;
	char *kinds;	/* I, J or L for each argument after the peer */
	jstring managedType;
	jstring name;
};

static jclass runtime;
static jmethodID call;

static jobject
box (JNIEnv *env, char kind, void *arg)
{
	if (kind == 'L')
		return *(jobject *) arg;
	jclass type = (*env)->FindClass (env, kind == 'I' ? "java/lang/Integer" : "java/lang/Long");
	jmethodID valueOf = (*env)->GetStaticMethodID (env, type, "valueOf", kind == 'I' ? "(I)Ljava/lang/Integer;" : "(J)Ljava/lang/Long;");
	if (kind == 'I')
		return (*env)->CallStaticObjectMethod (env, type, valueOf, *(jint *) arg);
	return (*env)->CallStaticObjectMethod (env, type, valueOf, *(jlong *) arg);
}

static void
forward (ffi_cif *cif, void *ret, void **args, void *data)
{
	struct forwarder *f = data;
	JNIEnv *env = *(JNIEnv **) args [0];
	jobject peer = *(jobject *) args [1];
	int count = cif->nargs - 2;
	jobjectArray arguments = (*env)->NewObjectArray (env, count, (*env)->FindClass (env, "java/lang/Object"), NULL);
	for (int i = 0; i < count; i++)
		(*env)->SetObjectArrayElement (env, arguments, i, box (env, f->kinds [i], args [i + 2]));
	(*env)->CallStaticVoidMethod (env, runtime, call, f->managedType, peer, f->name, arguments);
}

/* Binds one native method; returns 0 with a Java exception pending when that fails. */
static int
bind (JNIEnv *env, jstring managedType, jclass nativeClass, const char *name, const char *signature)
{
	struct forwarder *f = calloc (1, sizeof *f);
	size_t length = strlen (signature);
	int count = 0;
	f->types = malloc ((length + 2) * sizeof (ffi_type *));
	f->kinds = malloc (length);
	f->types [0] = f->types [1] = &ffi_type_pointer;	/* JNIEnv * and the peer */
	for (const char *p = signature + 1; *p != ')'; p++, count++)
	{
		f->kinds [count] = *p;
		if (*p == 'I')
			f->types [count + 2] = &ffi_type_sint32;
		else if (*p == 'J')
			f->types [count + 2] = &ffi_type_sint64;
		else if (*p == 'L' || *p == '[')
		{
			f->kinds [count] = 'L';
			f->types [count + 2] = &ffi_type_pointer;
			while (*p == '[')
				p++;
			if (*p == 'L')
				p = strchr (p, ';');
		}
		else
		{
			(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/UnsupportedOperationException"), signature);
			return 0;
		}
	}
	void *code;
	ffi_closure *closure = ffi_closure_alloc (sizeof (ffi_closure), &code);
	if (ffi_prep_cif (&f->cif, FFI_DEFAULT_ABI, count + 2, &ffi_type_void, f->types) != FFI_OK
			|| ffi_prep_closure_loc (closure, &f->cif, forward, f, code) != FFI_OK)
	{
		(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/UnsatisfiedLinkError"), name);
		return 0;
	}
	f->managedType = (*env)->NewGlobalRef (env, managedType);
	f->name = (*env)->NewGlobalRef (env, (*env)->NewStringUTF (env, name));
	JNINativeMethod method = { (char *) name, (char *) signature, code };
	return (*env)->RegisterNatives (env, nativeClass, &method, 1) == 0;
}

JNIEXPORT void JNICALL
Java_mono_android_Runtime_register (JNIEnv *env, jclass runtimeClass, jstring managedType, jclass nativeClass, jstring methods)
{
	if (runtime == NULL)
	{
		runtime = (*env)->NewGlobalRef (env, runtimeClass);
		call = (*env)->GetStaticMethodID (env, runtime, "call", "(Ljava/lang/String;Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Object;)V");
	}
	const char *table = (*env)->GetStringUTFChars (env, methods, NULL);
	int bound = 1;
	/* One line a method; the table ends with an empty line */
	for (const char *line = table; bound && *line != '\0' && *line != '\n'; )
	{
		const char *end = strchr (line, '\n');
		size_t length = end ? (size_t) (end - line) : strlen (line);
		char *name = strndup (line, length);
		char *signature = strchr (name, ':');
		*signature++ = '\0';
		char *handler = strchr (signature, ':');
		if (handler)
			*handler = '\0';
		bound = bind (env, managedType, nativeClass, name, signature);
		free (name);
		line += end ? length + 1 : length;
	}
	(*env)->ReleaseStringUTFChars (env, methods, table);
	if (bound)
		(*env)->CallStaticVoidMethod (env, runtimeClass, (*env)->GetStaticMethodID (env, runtimeClass, "registered", "(Ljava/lang/String;Ljava/lang/Class;)V"), managedType, nativeClass);
}
