INC := $(dir $(realpath $(shell which javac)))../include
JAVA := $(shell find src example -name '*.java')

all: build/libjavaupm_button.so build/ButtonExample.class

build/libjavaupm_button.so: stubs/javaupm_button.cpp
	mkdir -p build
	g++ -shared -fPIC -I$(INC) -I$(INC)/linux -o $@ $<

build/ButtonExample.class: $(JAVA)
	javac -d build $(JAVA)

test: all
	GPIO_ROOT=build/gpio java -ea -Djava.library.path=build -cp build seltenia.ButtonTest
