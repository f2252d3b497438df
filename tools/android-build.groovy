// Run by GMavenPlus at generate-sources (see pom.xml), doing what the Android Gradle plugin would:
// 1. unpacks every AAR dependency to target/aar/<groupId>/<artifactId>/ and puts its classes.jar
//    on the class path in its scope;
// 2. runs Debian's aapt over the app's res/ and the res/ of every AAR, writing R.java for the app
//    and each AAR package to target/generated-sources/r and the resource package
//    target/resources.ap_ that Robolectric reads;
// 3. adds the library stand-ins of stubs/ as source roots (stubs/firebase to the app, the server
//    stubs/server to the tests).
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def base = project.basedir
def out = new File(project.build.directory)
def framework = System.getenv('ANDROID_FRAMEWORK_RES') ?: '/usr/share/android-framework-res/framework-res.apk'
def resDirs = []
def packages = [] as LinkedHashSet

project.artifacts.findAll { it.type == 'aar' }.each { aar ->
    def dir = new File(out, "aar/${aar.groupId}/${aar.artifactId}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) {
        def zip = new ZipFile(aar.file)
        zip.entries().each { entry ->
            def target = new File(dir, entry.name)
            if (entry.directory) {
                target.mkdirs()
            } else {
                target.parentFile.mkdirs()
                target.withOutputStream { it << zip.getInputStream(entry) }
            }
        }
        zip.close()
    }
    def handler = new DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    aar.artifactHandler = handler
    aar.file = new File(dir, 'classes.jar')

    if (aar.scope != 'test') {
        def res = new File(dir, 'res')
        def hasRes = res.directory && res.list().length > 0
        if (hasRes || new File(dir, 'R.txt').exists()) {
            packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
            if (hasRes) resDirs << res.path
        }
    }
}

def gen = new File(out, 'generated-sources/r')
gen.deleteDir()
gen.mkdirs()
def command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '-M', "$base/src/main/AndroidManifest.xml", '-I', framework,
               '-S', "$base/src/main/res"]  // first -S wins on a clash: the app's own res
resDirs.each { command += ['-S', it] }
command += ['-J', gen.path, '--extra-packages', packages.join(':'), '-F', "$out/resources.ap_"]
def process = new ProcessBuilder(command.collect { it.toString() }).inheritIO().start()
if (process.waitFor() != 0) {
    throw new IllegalStateException('aapt failed: ' + command.join(' '))
}
project.addCompileSourceRoot(gen.path)
project.addCompileSourceRoot("$base/stubs/firebase")
project.addTestCompileSourceRoot("$base/stubs/server")
